"""Stand-in for the shop's backend (the real one can't be had here).

Serves the app's JSON API under /GuoCaiApp/ (categories, home page, notices,
news, goods, cities, service phone, upgrade, login/logout, cart) from a JSON
data file read once at start; state (tokens, carts) lives in memory only.
Start: python3 stubs/server/backend.py PORT stubs/server/data.json
"""
import json
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

PREFIX = "/GuoCaiApp/"
DATA = {}
TOKENS = {}  # user id -> current token
CARTS = {}  # user id -> [cart line]
LOCK = threading.Lock()
NEXT_LINE = [1]


class Refusal(Exception):
    pass


def goods_by_id(gid):
    for g in DATA["goods"]:
        if str(g["id"]) == str(gid):
            return g
    raise Refusal("商品不存在")


def brief(g):
    return {"id": g["id"], "title": g["title"], "img": g["img"], "price": g["price"]}


def page(items, p, size_key):
    no = int(p.get("pageNo") or 1)
    size = int(p.get(size_key) or 10)
    return {"totalRecord": len(items), "datas": items[(no - 1) * size:no * size]}


def user_of(p):
    uid = p.get("lt-id", "")
    if not uid or TOKENS.get(uid) != p.get("lt-token"):
        raise Refusal("请先登录")
    return uid


def category_list(p):
    if p.get("level") == "2":
        return [{"id": c["id"], "name": c["name"], "img": c["img"]}
                for c in DATA["categories"] if str(c.get("super_id")) == p.get("super_id")]
    return [{"id": c["id"], "name": c["name"], "img": c["img"]}
            for c in DATA["categories"] if c.get("super_id") is None]


def home_show(p):
    goods = DATA["goods"]
    return {"homeImg_top": DATA["banners"],
            "homeImg_three": [{"goods_id": g["id"], "img": g["img"], "title": g["title"]}
                              for g in goods if g.get("recommend")],
            "guessYouLike": [dict(brief(g), id=str(g["id"]))
                             for g in goods if g.get("guess_you_like")]}


def goods_list(p):
    words = p.get("title", "").split()
    found = [brief(g) for g in DATA["goods"]
             if (not p.get("category_id") or str(g["category_id"]) == p["category_id"])
             and all(w in g["title"] for w in words)
             and (p.get("guess_you_like") != "y" or g.get("guess_you_like"))]
    return page(found, p, "pageSize")


def upgrade(p):
    up = DATA["upgrade"]
    if up["version_code"] > int(p.get("version_code") or 0):
        return up
    raise Refusal("没有需要更新的版本")


def login(p):
    for u in DATA["users"]:
        if u["mobile"] == p.get("mobile") and u["password"] == p.get("password"):
            token = secrets.token_hex(16)
            with LOCK:
                TOKENS[u["id"]] = token
            return {"id": u["id"], "token": token, "type": u["type"], "mobile": u["mobile"]}
    raise Refusal("账号或密码错误")


def logout(p):
    with LOCK:
        if TOKENS.get(p.get("lt-id")) == p.get("lt-token"):
            TOKENS.pop(p.get("lt-id"), None)
    return "退出成功"


def cart_add(p):
    uid = user_of(p)
    g = goods_by_id(p.get("goods_id"))
    count = int(p.get("count") or 1)
    with LOCK:
        lines = CARTS.setdefault(uid, [])
        for line in lines:
            if line["goods_id"] == g["id"]:
                line["count"] += count
                break
        else:
            lines.append({"id": NEXT_LINE[0], "goods_id": g["id"], "title": g["title"],
                          "count": count, "price": g["price"], "img": g["img"]})
            NEXT_LINE[0] += 1
    return "添加成功"


def cart_list(p):
    uid = user_of(p)
    with LOCK:
        lines = [dict(line) for line in CARTS.get(uid, [])]
    return page(lines, p, "pageSize")


ROUTES = {
    "category/list": category_list,
    "shop/homeShow": home_show,
    "shop/platformNoticeList": lambda p: page(DATA["notices"], p, "pageSize"),
    "shop/msgList": lambda p: page(DATA["news"], p, "size"),
    "goods/list": goods_list,
    "goods/detail": lambda p: brief(goods_by_id(p.get("goods_id"))),
    "common/citys": lambda p: DATA["cities"],
    "user/getMobileNumber": lambda p: DATA["service_phone"],
    "system/upgrade": upgrade,
    "user/login": login,
    "user/logout": logout,
    "cart/add": cart_add,
    "cart/list": cart_list,
}


class Handler(BaseHTTPRequestHandler):
    def handle_request(self, body):
        url = urlsplit(self.path)
        route = ROUTES.get(url.path[len(PREFIX):]) if url.path.startswith(PREFIX) else None
        if route is None:
            self.send_error(404)
            return
        params = dict(parse_qsl(url.query))
        params.update(parse_qsl(body))
        try:
            answer = {"code": "000", "data": route(params)}
        except Refusal as e:
            answer = {"code": "001", "data": str(e)}
        out = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, *args):
        pass

    def do_GET(self):
        self.handle_request("")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.handle_request(self.rfile.read(length).decode("utf-8"))


if __name__ == "__main__":
    port = int(sys.argv[1])
    with open(sys.argv[2], encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on %d" % port, flush=True)
    server.serve_forever()

/*
 * Exercises AppClient's request methods and its uploadImgs against a Backend started fresh for
 * each test. Every result callback is recorded in got as "flag:result", so a test can check both
 * the flag a call reported and the exact text it received. Answers arrive asynchronously, so each
 * test waits on a count of callbacks before asserting on them, on the requests the backend
 * recorded, on toasts or on the log. setUp and tearDown bracket every test, so registered answers
 * and recorded requests never carry over from one test to the next.
 */
package com.jalvevex.guo_cai_mall.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvevex.guo_cai_mall.Backend;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetBeanCallBack;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetResultCallBack;
import com.jalvevex.guo_cai_mall.activity.location.CitySelectActivity;
import com.jalvevex.guo_cai_mall.bean.CartCalcBean;
import com.jalvevex.guo_cai_mall.bean.ImgBean;
import com.jalvevex.guo_cai_mall.util.CommonUtils;
import com.jalvevex.guo_cai_mall.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppClientTest {
    private Backend b;
    /**
     * Shared by cb and await; entries follow arrival order, so tests with several calls compare it
     * with containsAll instead of by index.
     */
    private final List<String> got = new ArrayList<String>();
    /**
     * Flag comes first, so "257:" + ok means flag 257 with the body ok delivered unchanged.
     */
    private final GetResultCallBack cb = (result, flag) -> got.add(flag + ":" + result);

    @Before
    public void setUp() throws Exception {
        b = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        b.stop();
    }

    private void await(final int n) {
        // Waits for exactly n callbacks, so each caller must know how many calls it started.
        Backend.waitFor(() -> got.size() == n);
    }

    private static String body(RecordedRequest r) {
        // readUtf8 drains the request's Okio buffer, so each recorded body can be read only once.
        return r.getBody().readUtf8();
    }

    // A1: calls reach BASE_URL; "000" gives the call's code, another code 405, a failure 404; getWithCheck and postWithOutCheck
    @Test
    public void answersReachTheCaller() {
        String ok = Backend.ok("{\"title\":\"t\"}");
        b.answer("goods/detail", ok).answer("user/login", Backend.refused("r1"))
                .answer("cart/list", Backend.refused("r2")).answer("onlineShop/setFreight", Backend.refused("r3"));
        // Four calls whose paths were given answers: the detail succeeds with flag 257, two
        // refusals report 405, and the cart list refusal reports 239.
        AppClient.getGoodsDetail("7", "", "", cb);
        AppClient.postPasswordLogin("138", "pw", cb);
        AppClient.getShopCarList("5", "tok5", 1, 10, cb);
        AppClient.postSetDeliveryMoney("5", "tok5", "8", "", "", cb);
        // each answer reaches the callback of its own call, though the calls overlap
        final List<String> other = new ArrayList<String>();
        AppClient.getCitysList((result, flag) -> other.add(flag + ":" + result));
        // No answer is registered for the logout path, so this call and the city list call both
        // report 404.
        AppClient.postUserLogOut("5", "tok5", cb);
        await(5);
        Backend.waitFor(() -> other.size() == 1);
        assertTrue(got.containsAll(Arrays.asList("257:" + ok, "405:" + Backend.refused("r1"),
                "239:" + Backend.refused("r2"), "405:" + Backend.refused("r3"))));
        // Exactly one 404 in got comes from the logout call; the other 404 went to the separate
        // callback.
        assertEquals(1, got.stream().filter(s -> s.startsWith("404:")).count());
        assertTrue(other.get(0).startsWith("404:"));
        // Six calls made six requests, so no call was retried or sent twice.
        assertEquals(6, b.requests.size());
        for (RecordedRequest r : b.requests) {
            assertTrue(r.getPath().startsWith("/GuoCaiApp/"));
        }
    }

    // A1 rule: 404 and 405 reach the screens' common handling: the refusal's "data" or 网络请求失败! is toasted
    @Test
    public void commonHandlingToasts() {
        // The detail screen fetches goods/detail while it is set up, and its common handling
        // toasts the refusal's own text.
        b.answer("goods/detail", Backend.refused("商品已下架"));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra(Constant.CONFIG_INTENT_ID, "7");
        Robolectric.buildActivity(GoodsDetailActivity.class, in).setup();
        Backend.waitFor(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The city list path has no answer, so the 404 leads to the generic failure toast.
        Robolectric.buildActivity(CitySelectActivity.class).setup();
        Backend.waitFor(() -> "网络请求失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // A1 rule: only code "000" is a success
    @Test
    public void isParse() {
        assertTrue(AppClient.isParse("{\"code\":\"000\",\"data\":1}"));
        assertFalse(AppClient.isParse("{\"code\":\"001\",\"data\":1}"));
        // A body without a code, or one that is not JSON, yields false rather than an exception.
        assertFalse(AppClient.isParse("{\"data\":1}"));
        assertFalse(AppClient.isParse("<html>"));
    }

    // A1 rule: a "({...})" answer is unwrapped before it reaches the caller; plain JSON and other text stay
    @Test
    public void removeBrace() {
        String ok = Backend.ok("1");
        // The answer is wrapped in parentheses, yet the callback below receives ok without them.
        b.answer("goods/detail", "(" + ok + ")");
        AppClient.getGoodsDetail("7", "", "", cb);
        await(1);
        assertEquals("257:" + ok, got.get(0));
        assertEquals(ok, CommonUtils.removeBrace(ok));
        // Parentheses that do not enclose the whole text are left in place.
        assertEquals("a(b)", CommonUtils.removeBrace("a(b)"));
    }

    // A1 rule: tokens, passwords and codes stay out of the log
    @Test
    public void secretsStayOutOfTheLog() {
        // Each secret is a distinct marker, so finding any of them in the log shows which
        // parameter leaked.
        AppClient.getAlipayPayParms("5", "TOKA", "9", cb);
        AppClient.postUserRegister("138", "PWDA", "PAYA", "CODEA", "", cb);
        AppClient.postUserLogOut("5", "TOKB", cb);
        await(3);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        for (String secret : new String[]{"TOKA", "PWDA", "PAYA", "CODEA", "TOKB"}) {
            assertFalse(secret, log.toString().contains(secret));
        }
        // The masked forms prove that these parameters are logged, with their values hidden.
        assertTrue(log.toString().contains("lt-token=***"));
        assertTrue(log.toString().contains("password=***"));
        assertTrue(log.toString().contains("vercode=***"));
    }

    // A2: calls by purpose reach the backend as written
    @Test
    public void callsByPurpose() throws Exception {
        AppClient.postPasswordLogin("138", "pw", cb);
        AppClient.getGoodsDetail("7", "", "", cb);
        AppClient.postAddToCarShop("5", "tok5", "7", "9.90", "2", "", "", cb);
        AppClient.getShopCarList("5", "tok5", 1, 10, cb);
        AppClient.getIsCanBuy("5", "tok5", "7", "安徽", "合肥", cb);
        // Two cart items; only the second carries a voucher (5, "v2").
        List<CartCalcBean> items = new Gson().fromJson("[{\"voucherMoney\":0,\"voucherId\":\"\"},{\"voucherMoney\":5,\"voucherId\":\"v2\"}]",
                new TypeToken<List<CartCalcBean>>() { }.getType());
        AppClient.postShopCartCalc("5", "tok5", "9", "", items, "1", "0", "1", "", "20", cb);
        await(6);
        RecordedRequest login = b.request("user/login");
        String s = body(login);
        assertTrue(login.getMethod().equals("POST") && s.contains("mobile=138") && s.contains("password=pw"));
        RecordedRequest detail = b.request("goods/detail");
        assertEquals("GET", detail.getMethod());
        assertEquals("7", detail.getRequestUrl().queryParameter("goods_id"));
        s = body(b.request("cart/add"));
        assertTrue(s.contains("goods_id=7") && s.contains("count=2") && s.contains("lt-id=5"));
        HttpUrl u = b.request("cart/list").getRequestUrl();
        assertEquals(Arrays.asList("5", "tok5", "1", "10"), Arrays.asList(u.queryParameter("lt-id"),
                u.queryParameter("lt-token"), u.queryParameter("pageNo"), u.queryParameter("pageSize")));
        u = b.request("goods/isCanBuy").getRequestUrl();
        assertEquals(Arrays.asList("5", "tok5", "7", "安徽", "合肥"), Arrays.asList(u.queryParameter("lt-id"),
                u.queryParameter("lt-token"), u.queryParameter("goods_id"), u.queryParameter("province"), u.queryParameter("city")));
        // a cart check sends one info entry per item, and the voucher of the item that has one
        u = HttpUrl.parse("http://x/?" + body(b.request("cart/checkMoney")));
        assertEquals("v2", u.queryParameter("voucher_id"));
        JSONArray info = new JSONArray(u.queryParameter("info"));
        // One info entry per item, in input order, so index 1 holds the voucher of the second
        // item.
        assertEquals(2, info.length());
        assertEquals("v2", info.getJSONObject(1).getString("voucher_id"));
    }

    // A3: uploadImgs saves each picture under the base path, uploads it, and reports one ImgBean; a failure reports 404
    @Test
    public void uploadImgs() throws Exception {
        File dir = Files.createTempDirectory("pics").toFile();
        List<String> paths = new ArrayList<String>();
        // Two real 40x30 PNG files, so the picture can be decoded and saved again before upload.
        for (int i = 0; i < 2; i++) {
            File f = new File(dir, i + ".png");
            FileOutputStream out = new FileOutputStream(f);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            paths.add(f.getPath());
        }
        final List<Object[]> beans = new ArrayList<Object[]>();
        Context ctx = RuntimeEnvironment.getApplication();
        // one instance, batch after batch: each reports once all of its own pictures have come back
        AppClient client = AppClient.getInstance();
        GetBeanCallBack<ImgBean> keep = (bean, flag) -> beans.add(new Object[]{bean, flag});
        // Before any upload answer is registered, this one-picture batch fails and reports flag
        // 404.
        client.uploadImgs("5", "tok5", paths.subList(0, 1), "dir", ctx, keep);
        Backend.waitFor(() -> beans.size() == 1);
        assertEquals(404, beans.get(0)[1]);
        // From here on, each upload returns the same URL, so entry 1 of the next report holds it.
        b.answer("upload/shop_upload", Backend.ok("\"http://x/1.jpg\""));
        client.uploadImgs("5", "tok5", paths.subList(0, 1), "dir", ctx, keep);
        Backend.waitFor(() -> beans.size() == 2);
        // The two-picture batch reports once, with one entry per picture.
        client.uploadImgs("5", "tok5", paths, "dir", ctx, keep);
        Backend.waitFor(() -> beans.size() == 3);
        assertEquals(Constant.REQUEST_TYPE_UPLOAD_PICS, beans.get(2)[1]);
        ImgBean bean = (ImgBean) beans.get(2)[0];
        assertEquals(2, bean.getData().size());
        assertEquals("http://x/1.jpg", bean.getData().get(1).getData());
        // Four saved copies: one from the failed batch, one from the second batch and two from the
        // last, so a picture is saved even when its upload fails.
        assertEquals(4, new File(FileUtils.getInst().getBasePath() + "/Download").list().length);
        // Four uploads were sent, which matches the four saved files, one request per picture.
        assertEquals(4, b.count("upload/shop_upload"));
        RecordedRequest r = b.request("upload/shop_upload");
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The "dir" argument is sent inside the multipart body.
        assertTrue(body(r).contains("dir"));
    }
}

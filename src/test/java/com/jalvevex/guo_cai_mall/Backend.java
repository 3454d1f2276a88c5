package com.jalvevex.guo_cai_mall;

import static org.junit.Assert.fail;

import android.content.Context;

import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.bean.User;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: the scripted backend at the address that -Dguocai.base.url names (set in pom.xml),
 * answering each path under /GuoCaiApp/ with the JSON a test gave it (HTTP 404 otherwise), and
 * recording every request.
 */
public class Backend extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<RecordedRequest>();
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();

    public static Backend start() throws IOException {
        // the default EventBus and ButterKnife's click debouncing outlive each test: start every test anew
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Constant.IS_FIXED_ADDRESS = false;
        Backend backend = new Backend();
        backend.server.setDispatcher(backend);
        backend.server.start(HttpUrl.parse(System.getProperty("guocai.base.url")).port());
        return backend;
    }

    /** The answers that let the home page load: one category, a banner, one goods everywhere, one notice. */
    public Backend home() {
        String goods = "{\"id\":7,\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}";
        answer("category/list", ok("[{\"id\":3,\"name\":\"水果\",\"img\":\"\"}]"));
        answer("shop/homeShow", ok("{\"homeImg_top\":[{\"img\":\"\",\"description\":\"满减\"}],"
                + "\"homeImg_three\":[{\"goods_id\":8,\"img\":\"\",\"title\":\"活动梨\"}],"
                + "\"guessYouLike\":[{\"id\":\"7\",\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}]}"));
        answer("shop/platformNoticeList", ok("{\"totalRecord\":1,\"datas\":[{\"id\":1,\"title\":\"公告一\",\"content\":\"公告内容\"}]}"));
        answer("goods/list", ok("{\"totalRecord\":1,\"datas\":[" + goods + "]}"));
        return answer("system/upgrade", refused("没有需要更新的版本"));
    }

    public Backend answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public static String ok(String data) {
        return "{\"code\":\"000\",\"data\":" + data + "}";
    }

    public static String refused(String message) {
        return "{\"code\":\"001\",\"data\":\"" + message + "\"}";
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String body = answers.get(path(request));
        return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
    }

    private static String path(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().replaceFirst("^/GuoCaiApp/+", "");
    }

    /** The last request to a path, waiting for it to come. */
    public RecordedRequest request(final String path) {
        final RecordedRequest[] found = new RecordedRequest[1];
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                for (RecordedRequest request : requests) {
                    if (path(request).equals(path)) {
                        found[0] = request;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    public int count(String path) {
        int n = 0;
        for (RecordedRequest request : requests) {
            n += path(request).equals(path) ? 1 : 0;
        }
        return n;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Idles the main looper until the condition holds (answers come from OkHttp's threads), or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Saves a logged-in user, as the mine tab's login does. */
    public static User login(String type) {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User("5", "tok5", type, "13800000005");
        SharePreferenceUtils.getInstance(context).saveUser(user);
        PreferenceUtil.putBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, true);
        return user;
    }
}

/*
 * Drives single screens of the app under Robolectric against the scripted Backend. Each test
 * scripts the JSON answers for the paths a screen calls, builds the activity, waits on the main
 * looper until the answer reaches the views, and then checks both the UI and the recorded request
 * (method, query or form body). setUp starts a fresh Backend before each test and tearDown shuts
 * it down, so answers and recorded requests do not carry over between tests. Sub collects EventBus
 * events as "action:msg" strings so that event order can be asserted.
 */
package com.jalvevex.guo_cai_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.Backend;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.base.IntentBundleKey;
import com.jalvevex.guo_cai_mall.activity.base.MainActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsListActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GuessLikeActivity;
import com.jalvevex.guo_cai_mall.activity.location.CitySelectActivity;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoActivity;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.guo_cai_mall.activity.search.SearchGoodsActivity;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A one-item page in the {totalRecord, datas} shape, served as the goods/list answer to all
     * three list screens in goodsLists.
     */
    private static final String GOODS = "{\"totalRecord\":1,\"datas\":[{\"id\":7,\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}]}";
    private Backend b;
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Registered on the default EventBus. onEventMainThread is the greenrobot EventBus naming
     * convention for main-thread delivery. Events are recorded in arrival order, so comparing got
     * to a list also checks the order.
     */
    public static class Sub {
        public final List<String> got = new ArrayList<String>();

        /**
         * A null msg is rendered as the text "null", which is why mineTab expects
         * "EVENT_EXIT_ACCOUNT:null".
         */
        public void onEventMainThread(EventBean e) {
            got.add(e.getAction() + ":" + e.getMsg());
        }
    }

    @Before
    public void setUp() throws Exception {
        // Backend.start also clears the default EventBus instance. Subscribers registered in one
        // test therefore never receive another test's events.
        b = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        b.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a, int id, final int n) {
        final ListView lv = (ListView) a.findViewById(id);
        // waitFor compares with exact equality, so too many rows also ends in the 10 s timeout,
        // not just too few.
        Backend.waitFor(() -> lv.getAdapter().getCount() == n);
        return lv;
    }

    // S1: detail shows title and price; cart button posts the jump event (or _SEARCH) with the id and closes
    @Test
    public void goodsDetail() {
        // One answer serves both passes of the loop, because Backend looks answers up by path on
        // each request.
        b.answer("goods/detail", Backend.ok("{\"id\":7,\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}"));
        Sub sub = new Sub();
        EventBus.getDefault().register(sub);
        // The pass without search must post EVENT_JUMP_TO_SHOPCART and the pass with search the
        // _SEARCH variant. The expected list at the end follows this loop order.
        for (boolean search : new boolean[]{false, true}) {
            Intent in = new Intent(ctx, GoodsDetailActivity.class).putExtra(Constant.CONFIG_INTENT_ID, "7")
                    .putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, search);
            final Activity a = Robolectric.buildActivity(GoodsDetailActivity.class, in).setup().get();
            // The detail loads on OkHttp threads, so the test idles until the title shows before
            // reading the price.
            Backend.waitFor(() -> text(a, R.id.goods_title).equals("苹果"));
            assertEquals("￥9.90", text(a, R.id.goods_price));
            // request returns the last goods/detail request. In the second pass it therefore
            // checks the second activity's call.
            assertEquals("7", b.request("goods/detail").getRequestUrl().queryParameter("goods_id"));
            a.findViewById(R.id.goods_cart_btn).performClick();
            assertTrue(a.isFinishing());
        }
        assertEquals(Arrays.asList("EVENT_JUMP_TO_SHOPCART:7", "EVENT_JUMP_TO_SHOPCART_SEARCH:7"), sub.got);
    }

    // S2: category list, 猜你喜欢 and search load goods from the backend; a row opens the detail
    @Test
    public void goodsLists() {
        b.answer("goods/list", Backend.ok(GOODS));
        // cs, sent and titles are parallel arrays. Index i pairs a screen with the body fragment
        // its goods/list request must carry and the title it must show.
        List<Class<? extends Activity>> cs = Arrays.asList(GoodsListActivity.class, GuessLikeActivity.class, SearchGoodsActivity.class);
        String[] sent = {"category_id=3", "guess_you_like=y", "title=apple"};
        String[] titles = {"水果", "猜你喜欢", "搜索"};
        for (int i = 0; i < 3; i++) {
            // All three screens get the same category extras. Only the first is expected to send
            // category_id=3, and each shows its own title.
            Intent in = new Intent(ctx, cs.get(i)).putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 3)
                    .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "水果");
            Activity a = Robolectric.buildActivity(cs.get(i), in).setup().get();
            // The search screen sends nothing until a search is made. The padded " apple " must
            // reach the body as title=apple, so the spaces are expected to be trimmed.
            if (i == 2) {
                ((EditText) a.findViewById(R.id.search_et)).setText(" apple ");
                a.findViewById(R.id.search_btn).performClick();
            }
            // Requests accumulate in b.requests across the loop, so after screen i the total
            // goods/list count is i+1. A screen that fired two requests would break this count.
            final int n = i + 1;
            Backend.waitFor(() -> b.count("goods/list") == n);
            RecordedRequest r = b.request("goods/list");
            assertEquals("POST", r.getMethod());
            // readUtf8 consumes the recorded body buffer, so each body can be read only once.
            assertTrue(r.getBody().readUtf8().contains(sent[i]));
            assertEquals(titles[i], text(a, R.id.base_title));
            ListView lv = list(a, R.id.list, 1);
            // Passing a null convertView builds a fresh row that is not attached to the list.
            // row.performClick therefore exercises the row's own click listener, not the ListView
            // item listener.
            View row = lv.getAdapter().getView(0, null, lv);
            assertEquals("苹果", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            row.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("7", next.getStringExtra(Constant.CONFIG_INTENT_ID));
            // Only the search screen (i == 2) must flag the detail as coming from search.
            assertEquals(i == 2, next.getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false));
        }
    }

    // S3: the backend's cities are listed; a tap returns RESULT_OK with LOCCITY
    @Test
    public void citySelect() {
        b.answer("common/citys", Backend.ok("[{\"id\":1,\"name\":\"合肥\"},{\"id\":2,\"name\":\"芜湖\"}]"));
        Activity a = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        ListView lv = list(a, R.id.list, 2);
        // Clicks position 1 with id 1, which is the second city, 芜湖.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("芜湖", shadowOf(a).getResultIntent().getStringExtra(IntentBundleKey.LOCCITY));
        assertTrue(a.isFinishing());
    }

    // S4: company news are listed; a tap opens the detail, which shows the content
    @Test
    public void companyNews() {
        b.answer("shop/msgList", Backend.ok("{\"totalRecord\":1,\"datas\":[{\"id\":1,\"title\":\"动态一\",\"content\":\"内容一\"}]}"));
        Activity a = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        ListView lv = list(a, R.id.list, 1);
        // The adapter's items are the plain title strings, not bean objects.
        assertEquals("动态一", lv.getAdapter().getItem(0));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("内容一", next.getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL));
        // The started intent is fed straight into the detail activity to check that it shows the
        // extra it was given.
        Activity d = Robolectric.buildActivity(CompanyInfoDetailActivity.class, next).setup().get();
        assertEquals("内容一", text(d, R.id.text_content));
    }

    /**
     * Scripts the home answers and waits until guess-you-like has its single row. Tab clicks made
     * after this run against a fully loaded home page.
     */
    private MainActivity main() {
        b.home();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(a, R.id.index_favorite_product_lv, 1);
        return a;
    }

    // S5: the cart tab asks to log in when logged out; logged in, it lists the user's cart
    @Test
    public void cartTab() {
        b.answer("cart/list", Backend.ok("{\"totalRecord\":1,\"datas\":[{\"id\":1,\"goods_id\":7,\"title\":\"苹果\",\"count\":2,\"price\":\"9.90\",\"img\":\"\"}]}"));
        MainActivity a = main();
        // rl_group is the cart tab. While logged out it must show the tip and make no cart/list
        // request.
        a.findViewById(R.id.rl_group).performClick();
        assertEquals("请先登录后查看购物车", text(a, R.id.shopcar_tip));
        assertEquals(0, b.count("cart/list"));
        // login writes the user and CONFIG_IS_LOGIN directly. The test then leaves the cart tab
        // and re-enters it before it expects the list.
        Backend.login("1");
        a.findViewById(R.id.rl_index).performClick();
        a.findViewById(R.id.rl_group).performClick();
        ListView lv = list(a, R.id.shopcar_lv, 1);
        // The row text format is "title xcount  ￥price", with two spaces before the price.
        assertEquals("苹果 x2  ￥9.90", lv.getAdapter().getItem(0));
        // The token comes from the saved user (tok5) and travels as the lt-token query parameter.
        assertEquals("tok5", b.request("cart/list").getRequestUrl().queryParameter("lt-token"));
    }

    // S6: the mine tab logs in (saves the user, sets CONFIG_IS_LOGIN, refreshes the badge), shows a refusal, logs out
    @Test
    public void mineTab() {
        // Registered before main() so that the events fired by the login and the logout are
        // captured.
        Sub sub = new Sub();
        EventBus.getDefault().register(sub);
        final MainActivity a = main();
        a.findViewById(R.id.rl_my).performClick();
        ((EditText) a.findViewById(R.id.mine_mobile_et)).setText("138");
        ((EditText) a.findViewById(R.id.mine_password_et)).setText("pw");
        // The answer is swapped between the two clicks. The first login gets the refusal, which
        // must surface as a toast, and the second gets a user.
        b.answer("user/login", Backend.refused("账号或密码错误"));
        a.findViewById(R.id.mine_login_btn).performClick();
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        b.answer("user/login", Backend.ok("{\"id\":\"5\",\"token\":\"t\",\"type\":\"1\",\"mobile\":\"138\"}"));
        a.findViewById(R.id.mine_login_btn).performClick();
        // A successful login is detected through the stored CONFIG_IS_LOGIN flag.
        Backend.waitFor(() -> PreferenceUtil.getBooleanSharePreference(a, Constant.CONFIG_IS_LOGIN, false));
        String body = b.request("user/login").getBody().readUtf8();
        assertTrue(body.contains("mobile=138") && body.contains("password=pw"));
        assertEquals("5", SharePreferenceUtils.getInstance(a).getUser().getmId());
        assertEquals("138", text(a, R.id.mine_mobile_tv));
        assertTrue(sub.got.contains("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO:null"));
        // This blocks until a cart/list request arrives, which confirms that the badge refresh
        // after login went to the backend. If none comes, waitFor fails.
        b.request("cart/list");
        b.answer("user/logout", Backend.ok("\"ok\""));
        a.findViewById(R.id.mine_logout_btn).performClick();
        // The default here is true, so the wait passes only once the flag is actually stored as
        // false.
        Backend.waitFor(() -> !PreferenceUtil.getBooleanSharePreference(a, Constant.CONFIG_IS_LOGIN, true));
        assertNull(SharePreferenceUtils.getInstance(a).getUser());
        assertTrue(sub.got.contains("EVENT_EXIT_ACCOUNT:null"));
        // lt-id carries the saved user's id, "5" from the login answer.
        assertTrue(b.request("user/logout").getBody().readUtf8().contains("lt-id=5"));
    }
}

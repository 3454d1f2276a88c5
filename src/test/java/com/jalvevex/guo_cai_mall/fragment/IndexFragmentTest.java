/*
 * Exercises the home page fragment inside MainActivity against the scripted Backend: location and
 * geocoding, loading of each section, paging by pull gestures, taps that open screens, adding to
 * the cart, the service phone dialog, the update check and the banner. Each test starts a fresh
 * Backend with home answers and may override some of them. Then start builds MainActivity and
 * waits until guess-you-like has rows, keeping the controller and activity in fields for the
 * helpers. The shadow G replaces Geocoder for every test in the class.
 */
package com.jalvevex.guo_cai_mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvevex.guo_cai_mall.Backend;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.base.IntentBundleKey;
import com.jalvevex.guo_cai_mall.activity.base.MainActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsListActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GuessLikeActivity;
import com.jalvevex.guo_cai_mall.activity.location.CitySelectActivity;
import com.jalvevex.guo_cai_mall.activity.more.UpdateManager;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoActivity;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.guo_cai_mall.activity.search.SearchGoodsActivity;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IndexFragmentTest.G.class)
public class IndexFragmentTest {
    /** The device's geocoder: answers every position with Hefei. */
    @Implements(Geocoder.class)
    public static class G {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("安徽省");
            a.setLocality("合肥市");
            return Collections.singletonList(a);
        }
    }

    private Backend b;
    private ActivityController<MainActivity> c;
    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        b = Backend.start().home();
    }

    @After
    public void tearDown() throws Exception {
        b.stop();
    }

    private void start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // Waits for "more than zero" rather than an exact count, because some tests answer with
        // two goods.
        Backend.waitFor(() -> list(R.id.index_favorite_product_lv).getCount() > 0);
    }

    private AdapterView<?> list(int id) {
        return (AdapterView<?>) a.findViewById(id);
    }

    private View row(int id, int pos) {
        AdapterView<?> v = list(id);
        // A null convertView builds a fresh, unattached row. Clicks on it hit the row's own
        // listeners.
        return v.getAdapter().getView(pos, null, v);
    }

    private String title(int id, int pos) {
        return ((TextView) row(id, pos).findViewById(R.id.item_title)).getText().toString();
    }

    /**
     * Idles after the click so posted work runs, then returns the next started activity, which is
     * null if none was started.
     */
    private Intent tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent tap(int id) {
        return tap(a.findViewById(id));
    }

    private void drag(float dy) {
        PullToRefreshScrollView p = (PullToRefreshScrollView) a.findViewById(R.id.index_pull_refresh_scrollview);
        ScrollView sv = p.getRefreshableView();
        // A pull down starts from the top and a pull up from the bottom. Scrolling to the child's
        // full height is clamped by ScrollView to its maximum.
        sv.scrollTo(0, dy > 0 ? 0 : sv.getChildAt(0).getHeight());
        // Four events 20 ms apart. The y values are start, start+dy/2, start+dy and start+dy. For
        // example, with density 1, drag(-300) goes 600, 450, 300 and 300.
        float y = dy > 0 ? 5 : 600;
        long t = SystemClock.uptimeMillis();
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, acts[i], 50, y + dy * Math.min(i, 2) / 2, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private static String body(RecordedRequest r) {
        // readUtf8 consumes the recorded buffer, so each request body can be read once.
        return r.getBody().readUtf8();
    }

    // H1: located, area saved, then category, banner, grouping, activity, marquee and guess-you-like shown; no update: toast
    @Test
    public void loadShowsHomePage() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Grants fine location so the fragment can read the GPS position set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.8);
        l.setLongitude(117.2);
        l.setTime(1000);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        // more rows than one: five categories (two rows of the grid), two activity goods, two guess-you-like goods
        String cat = "{\"id\":4,\"name\":\"蔬菜\",\"img\":\"\"}";
        // One 水果 category plus four copies of 蔬菜 (id 4) makes five, two rows of the grid.
        b.answer("category/list", Backend.ok("[{\"id\":3,\"name\":\"水果\",\"img\":\"\"}," + String.join(",", Collections.nCopies(4, cat)) + "]"));
        b.answer("shop/homeShow", Backend.ok("{\"homeImg_top\":[{\"img\":\"\"}],\"homeImg_three\":[{\"goods_id\":8,\"img\":\"\",\"title\":\"活动梨\"},"
                + "{\"goods_id\":9,\"img\":\"\",\"title\":\"活动桃\"}],\"guessYouLike\":[{\"id\":\"7\",\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}]}"));
        b.answer("goods/list", Backend.ok("{\"totalRecord\":2,\"datas\":[{\"id\":7,\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"},"
                + "{\"id\":9,\"title\":\"香蕉\",\"img\":\"\",\"price\":\"3\"}]}"));
        start();
        // The saved area is the JSON of G's province and city, under the guo_cai_mall preferences.
        assertEquals("{\"province\":\"安徽省\",\"city\":\"合肥市\"}",
                ctx.getSharedPreferences("guo_cai_mall", 0).getString("area_limited", null));
        assertEquals("水果", title(R.id.index_goods_category_gv, 0));
        ConvenientBanner<?> banner = (ConvenientBanner<?>) a.findViewById(R.id.convenientBanner);
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        // None of the answers scripted here contains 精品推荐, so the first grouping row's text comes
        // from the app itself.
        assertEquals("精品推荐", title(R.id.index_goods_grouping_lv, 0));
        assertEquals("活动梨", title(R.id.index_activity_lv, 0));
        assertEquals("公告一", ((TextView) ((MarqueeView) a.findViewById(R.id.marqueeView)).getCurrentView()).getText());
        // The list holds goods/list's two goods, not homeShow's single guessYouLike entry.
        assertEquals(2, list(R.id.index_favorite_product_lv).getCount());
        assertEquals("苹果", title(R.id.index_favorite_product_lv, 0));
        // every loaded row is laid out inside the scrolling page
        int[] lists = {R.id.index_goods_category_gv, R.id.index_goods_grouping_lv, R.id.index_activity_lv, R.id.index_favorite_product_lv};
        // Child counts equal the row counts, so each list lays out all of its rows inside the
        // scrolling page rather than just those of one screen.
        int[] rows = {5, 1, 2, 2};
        for (int k = 0; k < 4; k++) {
            assertEquals(rows[k], list(lists[k]).getChildCount());
        }
        // home() refuses the upgrade. Its message must appear as a toast, with no dialog.
        Backend.waitFor(() -> ShadowToast.showedToast("没有需要更新的版本"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // a home page whose view is gone before its location comes takes none
        IndexFragment f = new IndexFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        ShadowLooper.idleMainLooper();
    }

    // H2: pull up loads page 2 and appends; pull down reloads from category/list and page 1
    @Test
    public void pullUpLoadsNextPagePullDownReloads() {
        // totalRecord is 2 but only one good is sent, so a second page remains.
        b.answer("goods/list", Backend.ok("{\"totalRecord\":2,\"datas\":[{\"id\":7,\"title\":\"苹果\",\"img\":\"\",\"price\":\"9.90\"}]}"));
        start();
        b.answer("goods/list", Backend.ok("{\"totalRecord\":2,\"datas\":[{\"id\":9,\"title\":\"香蕉\",\"img\":\"\",\"price\":\"3\"}]}"));
        // A negative dy pulls up. density converts 300 dp to pixels.
        drag(-300 * a.getResources().getDisplayMetrics().density);
        Backend.waitFor(() -> list(R.id.index_favorite_product_lv).getCount() == 2);
        // The last goods/list request must ask for page 2, and its good is appended after 苹果.
        assertTrue(body(b.request("goods/list")).contains("pageNo=2"));
        assertEquals("苹果", title(R.id.index_favorite_product_lv, 0));
        assertEquals("香蕉", title(R.id.index_favorite_product_lv, 1));
        drag(300 * a.getResources().getDisplayMetrics().density);
        // The pull down issues the third goods/list request and the second category/list request.
        Backend.waitFor(() -> b.count("goods/list") == 3);
        assertEquals(2, b.count("category/list"));
        assertTrue(body(b.request("goods/list")).contains("pageNo=1"));
        // The reload replaces the list with page 1. The answer still scripted is the 香蕉 page, so
        // one row remains.
        Backend.waitFor(() -> list(R.id.index_favorite_product_lv).getCount() == 1);
        assertEquals("香蕉", title(R.id.index_favorite_product_lv, 0));
    }

    // H2 rule: all goods shown -> pull up toasts 无更多数据! and asks nothing
    @Test
    public void loadMoreWhenAllShownToasts() throws Exception {
        // home() answers totalRecord 1 with one good, so everything is already shown.
        start();
        drag(-300 * a.getResources().getDisplayMetrics().density);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        // The sleep and the 500 ms idle give any late request time to arrive before the count is
        // taken.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, b.count("goods/list"));
        assertEquals(1, list(R.id.index_favorite_product_lv).getCount());
    }

    // H3: every entry opens its screen; a city chosen fixes the address; the three placeholders toast
    @Test
    public void tapsOpenScreens() {
        start();
        Intent i = tap(row(R.id.index_goods_category_gv, 0));
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0));
        assertEquals("水果", i.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        int[] lists = {R.id.index_goods_grouping_lv, R.id.index_activity_lv, R.id.index_favorite_product_lv};
        // The grouping and favorite rows open goods 7. The activity row opens 8, its goods_id.
        String[] ids = {"7", "8", "7"};
        for (int k = 0; k < 3; k++) {
            i = tap(row(lists[k], 0));
            assertEquals(GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(ids[k], i.getStringExtra(Constant.CONFIG_INTENT_ID));
        }
        i = tap(R.id.marqueeView);
        assertEquals(CompanyInfoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("公告内容", i.getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL));
        assertEquals(CompanyInfoActivity.class.getName(), tap(R.id.recommendation).getComponent().getClassName());
        assertEquals(GuessLikeActivity.class.getName(), tap(R.id.moreProduct).getComponent().getClassName());
        assertEquals(SearchGoodsActivity.class.getName(), tap(R.id.index_search_ll).getComponent().getClassName());
        for (int id : new int[]{R.id.my_coupons, R.id.all_goods, R.id.my_account}) {
            // Resets the toasts so that an earlier "敬请期待" cannot satisfy the next check.
            ShadowToast.reset();
            tap(id);
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
        tap(R.id.index_location_tv);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), r.intent.getComponent().getClassName());
        // A request from a support fragment carries the fragment's index in the upper bits, so
        // only the low 16 bits are compared with 133.
        assertEquals(133, r.requestCode & 0xffff);
        b.answer("common/citys", Backend.ok("[{\"id\":1,\"name\":\"合肥市\"},{\"id\":2,\"name\":\"芜湖市\"}]"));
        // Delivers the city as the activity result. The activity passes it on to the fragment,
        // which shows the city and marks the address fixed.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(IntentBundleKey.LOCCITY, "芜湖市"));
        assertTrue(Constant.IS_FIXED_ADDRESS);
        assertEquals("芜湖市", ((TextView) a.findViewById(R.id.index_location_tv)).getText().toString());
        // the chosen city's area is saved and the page reloads
        Backend.waitFor(() -> SharePreferenceUtils.getInstance(a).getArea() != null && b.count("category/list") == 2);
        assertEquals("2", SharePreferenceUtils.getInstance(a).getArea().getId());
    }

    // H4: "+" logged in adds one to the cart, toasts the answer, refreshes the badge; logged out asks to log in
    @Test
    public void plusAddsToCartWhenLoggedIn() {
        // answer returns the Backend, so both answers are chained.
        b.answer("cart/add", Backend.ok("\"添加成功\"")).answer("cart/list", Backend.ok("{\"totalRecord\":3,\"datas\":[]}"));
        start();
        // While logged out, "+" only toasts and sends nothing.
        tap(row(R.id.index_favorite_product_lv, 0).findViewById(R.id.item_add));
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        Backend.login("1");
        tap(row(R.id.index_favorite_product_lv, 0).findViewById(R.id.item_add));
        String s = body(b.request("cart/add"));
        // The body is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(s, s.contains("goods_id=7") && s.contains("count=1") && s.contains("lt-id=5"));
        Backend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, b.count("cart/add"));
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.main_groupIv).getParent();
        // Assumes the badge is the last child of the tab bar and waits until it shows "3", the
        // totalRecord of cart/list.
        Backend.waitFor(() -> {
            View badge = bar.getChildAt(bar.getChildCount() - 1);
            return badge instanceof TextView && "3".equals(((TextView) badge).getText().toString())
                    && badge.getVisibility() == View.VISIBLE;
        });
        // Exactly one cart/list request: the refresh after the add, and none during the logged-out
        // load.
        assertEquals(1, b.count("cart/list"));
    }

    // H5: the service entry fetches the number and offers to dial it
    @Test
    public void serviceOffersDial() {
        b.answer("user/getMobileNumber", Backend.ok("\"0551-1234\""));
        start();
        tap(R.id.acvtivity);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0551-1234", shadowOf(d).getMessage().toString());
        // The positive button must start a dial intent for the fetched number.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:0551-1234", i.getDataString());
    }

    // H6: a newer version on the backend shows the update dialog, update opens the download
    @Test
    public void newVersionShowsUpdateDialog() {
        // The upgrade answer carries version_code 9, which this test expects to be newer than the
        // installed code.
        b.answer("system/upgrade", Backend.ok("{\"version_code\":9,\"url\":\"http://x/app.apk\",\"comment\":\"新版本\"}"));
        start();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://x/app.apk", i.getDataString());
    }

    // H6 rule: UpdateManager shows its dialog only for a code newer than the installed one
    @Test
    public void updateManagerOnlyForNewerCode() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // cur-1 and cur show nothing and cur+1 shows the dialog, so the check is strictly
        // greater-than.
        int cur = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
        new UpdateManager(act, "" + (cur - 1), "http://x/a.apk", "旧").checkUpdate();
        new UpdateManager(act, "" + cur, "http://x/a.apk", "同").checkUpdate();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new UpdateManager(act, "" + (cur + 1), "http://x/a.apk", "新的").checkUpdate();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新的", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://x/a.apk", i.getDataString());
    }

    // H7: the banner turns while shown and stops when paused
    @Test
    public void bannerTurnsUntilPaused() {
        // Two banner images let the banner turn. homeImg_three is empty.
        b.answer("shop/homeShow", Backend.ok("{\"homeImg_top\":[{\"img\":\"\"},{\"img\":\"\"}],\"homeImg_three\":[],"
                + "\"guessYouLike\":[{\"id\":\"7\",\"img\":\"\"}]}"));
        start();
        ConvenientBanner<?> banner = (ConvenientBanner<?>) a.findViewById(R.id.convenientBanner);
        Backend.waitFor(() -> banner.getViewPager().getAdapter() != null);
        assertEquals(0, banner.getViewPager().getCurrentItem());
        // Advances the looper clock by 3 s, which must turn the banner from 0 to 1. After pause,
        // another 3 s must leave it on 1.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getViewPager().getCurrentItem());
        c.pause();
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getViewPager().getCurrentItem());
    }
}

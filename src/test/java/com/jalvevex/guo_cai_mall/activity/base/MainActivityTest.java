/*
 * Checks MainActivity's tab shell, its EventBus and intent handling, its Back-key handling and the
 * courier location service under Robolectric. A fresh Backend already answering the home page is
 * in place before each test. The helpers read state: item gives the pager page (0 home, 1 cart, 2
 * mine, as the tests use them), icon the resource a tab image was created from, color a tab
 * label's text color, and badge the QBadgeView next to the cart icon. awaitBadge polls until that
 * badge is visible with a given number, and back sends one Back key-down.
 */
package com.jalvevex.guo_cai_mall.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.Backend;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.location.LocationService;
import com.jalvevex.guo_cai_mall.bean.CountBean;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.selfview.CustomViewPager;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // home() scripts category, banner, goods, notice and a refused upgrade, so the home page
        // inside MainActivity can finish loading.
        backend = Backend.start().home();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int item(MainActivity a) {
        return ((CustomViewPager) a.findViewById(R.id.container)).getCurrentItem();
    }

    private static int icon(MainActivity a, int id) {
        // The shadow records which resource a drawable was inflated from, so the check compares
        // R.drawable ids rather than pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int color(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TextView badge(MainActivity a) {
        // The badge is looked for among the siblings of the cart icon. The AssertionError is not
        // retried by waitFor, so a missing badge view fails at once instead of after the timeout.
        ViewGroup parent = (ViewGroup) a.findViewById(R.id.main_groupIv).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof QBadgeView) {
                return (TextView) parent.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }

    private static void awaitBadge(final MainActivity a, final String n) {
        // Both conditions must hold together. For example, awaitBadge(a, "3") waits until the
        // badge is visible and reads exactly "3".
        Backend.waitFor(() -> badge(a).getVisibility() == View.VISIBLE && n.equals(badge(a).getText().toString()));
    }

    private static String cart(int n) {
        // datas is left empty. Only totalRecord drives the badge, so cart(3) must show "3".
        return Backend.ok("{\"totalRecord\":" + n + ",\"datas\":[]}");
    }

    private static boolean back(MainActivity a) {
        // Returns onKeyDown's result: true means MainActivity consumed the key.
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // M1: tabs, home selected, business hidden, permissions asked; offline shows the network dialog
    @Test
    public void startShowsTabsWithHomeSelected() {
        MainActivity a = start();
        // Labels are read in tab order: home, cart, mine.
        assertEquals("首页 购物车 我的", text(a, R.id.main_indexTv) + " " + text(a, R.id.main_groupTv) + " " + text(a, R.id.main_myTv));
        assertEquals(View.GONE, a.findViewById(R.id.rl_business).getVisibility());
        assertEquals(0, item(a));
        // The selected tab's label uses main_bg and the others use text_font_gray. Later tests use
        // the same pair of colors for selection.
        assertEquals(a.getColor(R.color.main_bg), color(a, R.id.main_indexTv));
        assertEquals(a.getColor(R.color.text_font_gray), color(a, R.id.main_groupTv));
        assertEquals(R.drawable.icon_main_home_click, icon(a, R.id.main_indexIv));
        assertEquals(R.drawable.icon_main_third, icon(a, R.id.main_groupIv));
        // The shadow keeps the last permission request, which must include fine location.
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Context ctx = RuntimeEnvironment.getApplication();
        // A null active network means offline. A second activity is started so that it shows the
        // network dialog. The first activity's start had shown none.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // M2: a tap on a tab and a swipe of the pager move page and selected state
    @Test
    public void tabsAndSwipeMoveSelection() {
        MainActivity a = start();
        a.findViewById(R.id.rl_group).performClick();
        assertEquals(1, item(a));
        assertEquals(R.drawable.icon_main_third_click, icon(a, R.id.main_groupIv));
        assertEquals(R.drawable.icon_main_home, icon(a, R.id.main_indexIv));
        assertEquals(a.getColor(R.color.main_bg), color(a, R.id.main_groupTv));
        ((CustomViewPager) a.findViewById(R.id.container)).setCurrentItem(2);
        assertEquals(R.drawable.icon_main_mine_click, icon(a, R.id.main_myIv));
        assertEquals(R.drawable.icon_main_third, icon(a, R.id.main_groupIv));
        assertEquals(a.getColor(R.color.main_bg), color(a, R.id.main_myTv));
        a.findViewById(R.id.rl_index).performClick();
        assertEquals(0, item(a));
        assertEquals(R.drawable.icon_main_home_click, icon(a, R.id.main_indexIv));
    }

    // M3: the badge shows the backend's cart count at start, after each cart event and at restart
    @Test
    public void cartBadgeFollowsBackendCount() {
        // User type "1" is used here. The courier test uses "2", which starts LocationService.
        Backend.login("1");
        backend.answer("cart/list", cart(3));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        awaitBadge(a, "3");
        // Both ids travel in the query of the path, in the order lt-id then lt-token.
        assertTrue(backend.request("cart/list").getPath().contains("lt-id=5&lt-token=tok5"));
        // n starts at 4 and is incremented after each wait, so the four events expect 4, 5, 6 and
        // 7. Each event gets a new answer first, so every badge value must come from a fresh
        // request.
        int n = 4;
        for (EventBean e : new EventBean[]{new EventBean("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO"),
                new EventBean("EVENT_GOODS_ADD", new CountBean(1, 2)), new EventBean("EVENT_GOODS_SUB"),
                new EventBean("CONFIRM_DELETE")}) {
            backend.answer("cart/list", cart(n));
            EventBus.getDefault().post(e);
            awaitBadge(a, String.valueOf(n++));
        }
        backend.answer("cart/list", cart(9));
        // Restarting the activity must fetch the count again, so the badge moves to 9.
        c.stop().restart();
        awaitBadge(a, "9");
    }

    // M3 rule: a count of 0 hides the badge, and so does logging out
    @Test
    public void cartBadgeHiddenAtZeroAndOnLogout() {
        Backend.login("1");
        backend.answer("cart/list", cart(2));
        final MainActivity a = start();
        awaitBadge(a, "2");
        backend.answer("cart/list", cart(0));
        // A count of 0 hides the badge instead of showing "0".
        EventBus.getDefault().post(new EventBean("EVENT_GOODS_SUB"));
        Backend.waitFor(() -> badge(a).getVisibility() == View.GONE);
        backend.answer("cart/list", cart(1));
        EventBus.getDefault().post(new EventBean("EVENT_GOODS_ADD", new CountBean(1, 1)));
        awaitBadge(a, "1");
        // Logging out hides the badge without any backend answer. One idle of the main looper is
        // enough.
        EventBus.getDefault().post(new EventBean("EVENT_EXIT_ACCOUNT"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge(a).getVisibility());
    }

    // M4: jump-to-cart events show the cart, Back reopens the goods' detail; EVENT_END closes
    @Test
    public void eventsJumpToCartAndBackToDetail() {
        MainActivity a = start();
        // The test runs on Robolectric's main thread, so onEventMainThread handlers run during
        // post and the page can be checked at once.
        EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART", "7"));
        assertEquals(1, item(a));
        // Back after a plain jump is consumed and reopens the goods detail with
        // CONFIG_IS_BACKTO_LIST set.
        assertTrue(back(a));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("7", i.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(i.getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false));
        // Returns to home first, so the second jump starts from page 0 again.
        a.findViewById(R.id.rl_index).performClick();
        EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART_SEARCH", "8"));
        assertEquals(1, item(a));
        back(a);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("8", i.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(i.getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false));
        // After a search jump, Back carries the from-search flag instead of the back-to-list
        // extra.
        assertFalse(i.hasExtra(Constant.CONFIG_IS_BACKTO_LIST));
        assertFalse(a.isFinishing());
        EventBus.getDefault().post(new EventBean("EVENT_END"));
        assertTrue(a.isFinishing());
    }

    // M4: a launch intent with flag 2 opens on the cart; a new intent with TAG_EXIT closes
    @Test
    public void intentsOpenCartAndExit() {
        // Flag value 2 opens page 1, the cart.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start).setup();
        assertEquals(1, item(c.get()));
        assertEquals(R.drawable.icon_main_third_click, icon(c.get(), R.id.main_groupIv));
        // An intent without TAG_EXIT must leave the activity running. Only TAG_EXIT true finishes
        // it.
        c.newIntent(new Intent());
        assertFalse(c.get().isFinishing());
        c.newIntent(new Intent().putExtra(Constant.TAG_EXIT, true));
        assertTrue(c.get().isFinishing());
    }

    // M5: first Back toasts, a second within 2 s closes; a volume key is no Back and goes on to the system
    @Test
    public void backTwiceExits() {
        MainActivity a = start();
        for (int n = 0; n < 2; n++) {
            // Volume Down returns false twice, so it is passed on and is not counted as a Back.
            // The following Back is therefore still the first one and toasts.
            assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        }
        assertFalse(a.isFinishing());
        assertTrue(back(a));
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No clock is advanced between the two Backs, so the second falls inside the window and
        // closes the activity.
        back(a);
        assertTrue(a.isFinishing());
    }

    // M6: a courier starts LocationService, which broadcasts lon/lat; without a user the receiver stops it
    @Test
    public void courierLocationServiceStartsAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // User type "2", which the test treats as a courier.
        Backend.login("2");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // MainActivity must have started LocationService. Robolectric only records the start and
        // does not run the service.
        assertEquals(LocationService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLongitude(116.5);
        loc.setLatitude(39.5);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        // The service is therefore created by hand. It reads the GPS last-known location set above
        // and broadcasts it.
        Robolectric.buildService(LocationService.class).create();
        ShadowLooper.idleMainLooper();
        Intent sent = null;
        // Keeps the last broadcast with the service's action. Other broadcasts are ignored.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent = "com.jalvevex.liutaitai.LocationService".equals(i.getAction()) ? i : sent;
        }
        // The coordinates travel as strings, so 116.5 arrives as "116.5".
        assertEquals("116.5", sent.getStringExtra("lon"));
        assertEquals("39.5", sent.getStringExtra("lat"));
        assertNull(shadowOf(app).getNextStoppedService());
        // With the user cleared, re-sending the same broadcast must make MainActivity's receiver
        // stop the service.
        SharePreferenceUtils.getInstance(app).clearUser();
        app.sendBroadcast(sent);
        ShadowLooper.idleMainLooper();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}

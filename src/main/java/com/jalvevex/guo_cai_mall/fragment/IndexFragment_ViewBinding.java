/*
 * Connects an IndexFragment to its inflated layout. The constructor looks up eight views by id and
 * assigns them to the fragment's fields, then wires eight more views to call fragment methods on
 * click. It keeps the fragment and each clickable view so that unbind can undo exactly what the
 * constructor set up. Binding runs on the UI thread once the layout exists, and unbind may run
 * only once.
 */
package com.jalvevex.guo_cai_mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.guo_cai_mall.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private IndexFragment target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener.
   */
  private View viewRecommendation;

  private View viewMoreProduct;

  private View viewIndexLocationTv;

  private View viewIndexSearchLl;

  private View viewAcvtivity;

  private View viewMyCoupons;

  private View viewAllGoods;

  private View viewMyAccount;

  /**
   * The Utils.findRequired lookups throw when an id is absent from source, and the message names
   * the field or method. A layout that lacks any of these ids therefore fails at bind time instead
   * of with a later null.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup casts to the given class, so a layout element of a different type also
    // fails here.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.index_goods_category_gv = Utils.findRequiredViewAsType(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'", GridView.class);
    target.index_goods_grouping_lv = Utils.findRequiredViewAsType(source, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'", ListView.class);
    target.index_activity_lv = Utils.findRequiredViewAsType(source, R.id.index_activity_lv, "field 'index_activity_lv'", ListView.class);
    target.index_favorite_product_lv = Utils.findRequiredViewAsType(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'", ListView.class);
    target.index_title_tv = Utils.findRequiredViewAsType(source, R.id.index_title_tv, "field 'index_title_tv'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // The id here is index_pull_refresh_scrollview while the field is mPullRefreshScrollView, so
    // renaming either one means editing this line.
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    // The view variable is reused for each click target, so each view is stored in its own field
    // before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.recommendation, "method 'companyInfo'");
    viewRecommendation = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls companyInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so a click would still reach
        // the fragment after unbind if the listener were not removed there.
        target.companyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreProduct, "method 'moreProduct'");
    viewMoreProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_location_tv, "method 'jumpToLocation'");
    viewIndexLocationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_ll, "method 'jumpToSearch'");
    viewIndexSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSearch();
      }
    });
    // Clicks on R.id.acvtivity call kefuPhone.
    view = Utils.findRequiredView(source, R.id.acvtivity, "method 'kefuPhone'");
    viewAcvtivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefuPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupons, "method 'myCoupons'");
    viewMyCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCoupons();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_goods, "method 'allGoods'");
    viewAllGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account, "method 'myAccount'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call throws instead of doing nothing, which shows a duplicated unbind at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a repeat call hits the guard above; the local
    // copy is used from here on.
    this.target = null;

    // Clearing these references lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.convenientBanner = null;
    target.index_goods_category_gv = null;
    target.index_goods_grouping_lv = null;
    target.index_activity_lv = null;
    target.index_favorite_product_lv = null;
    target.index_title_tv = null;
    target.marqueeView = null;
    target.mPullRefreshScrollView = null;

    // Listeners are removed before the fields are cleared, because each listener holds target and
    // would keep the fragment reachable and clickable.
    viewRecommendation.setOnClickListener(null);
    viewRecommendation = null;
    viewMoreProduct.setOnClickListener(null);
    viewMoreProduct = null;
    viewIndexLocationTv.setOnClickListener(null);
    viewIndexLocationTv = null;
    viewIndexSearchLl.setOnClickListener(null);
    viewIndexSearchLl = null;
    viewAcvtivity.setOnClickListener(null);
    viewAcvtivity = null;
    viewMyCoupons.setOnClickListener(null);
    viewMyCoupons = null;
    viewAllGoods.setOnClickListener(null);
    viewAllGoods = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
  }
}

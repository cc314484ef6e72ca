/*
 * Connects HotelDetailActivity's layout to its view fields and tap handlers. The constructor looks
 * up each required view under a root view and stores it in the activity. It then attaches
 * listeners that pass taps to onViewClick, and list row taps to onItemClick. Views that carry a
 * listener are also kept in private fields so unbind can detach exactly those listeners later.
 * Binding searches the view tree that already exists, so the activity's content must be set first.
 * unbind undoes everything and may run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value is how a second unbind call is
   * detected.
   */
  private HotelDetailActivity target;

  /**
   * Listener holders: seven views get a listener (six click, one item), and each is remembered
   * here so unbind can remove it.
   */
  private View imgClickView;

  private View detailClickView;

  private View reviewClickView;

  private View lvClickView;

  private View addrClickView;

  private View dateClickView;

  private View backClickView;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using this description to
    // name the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.hotel_detail_img, "field 'img' and method 'onViewClick'");
    // castView checks that the found view really is an ImageView before assigning it to the
    // activity field.
    target.img = Utils.castView(view, R.id.hotel_detail_img, "field 'img'", ImageView.class);
    imgClickView = view;
    // DebouncingOnClickListener drops quick repeated taps. All six click listeners call the same
    // onViewClick, which receives only the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.hotel_detail_name, "field 'name'", TextView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.hotel_detail_imgnum, "field 'imgNum'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.hotel_detail_level, "field 'level'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.hotel_detail_addr, "field 'addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_detail_detail, "field 'detail' and method 'onViewClick'");
    target.detail = Utils.castView(view, R.id.hotel_detail_detail, "field 'detail'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_detail_review, "field 'review' and method 'onViewClick'");
    target.review = Utils.castView(view, R.id.hotel_detail_review, "field 'review'", TextView.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.inDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_inDate_tv, "field 'inDate'", TextView.class);
    target.outDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_outDate_tv, "field 'outDate'", TextView.class);
    target.inDay = Utils.findRequiredViewAsType(source, R.id.hotel_detail_inDay_tv, "field 'inDay'", TextView.class);
    target.outDay = Utils.findRequiredViewAsType(source, R.id.hotel_detail_outDay_tv, "field 'outDay'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.hotel_detail_total_tv, "field 'total'", TextView.class);
    target.notice1 = Utils.findRequiredViewAsType(source, R.id.hotel_detail_notice1, "field 'notice1'", TextView.class);
    target.notice2 = Utils.findRequiredViewAsType(source, R.id.hotel_detail_notice2, "field 'notice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_detail_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_detail_lv, "field 'lv'", ListView.class);
    lvClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the activity; the adapter view, row view and row id are
        // discarded.
        target.onItemClick(p2);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.hotel_detail_vp, "field 'vp'", ViewPager.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.indicator = Utils.findRequiredView(source, R.id.hotel_detail_indicator, "field 'indicator'");
    // This row is bound only for its tap; the activity keeps no field for it, so addrClickView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.hotel_detail_addr_click_ll, "method 'onViewClick'");
    addrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_detail_date_rl, "method 'onViewClick'");
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_detail_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any other work, so a second call fails fast instead of
    // repeating the cleanup. @CallSuper requires any override to call this method.
    HotelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the layout;
    // reading these fields after unbind yields null.
    target.img = null;
    target.name = null;
    target.imgNum = null;
    target.level = null;
    target.addr = null;
    target.detail = null;
    target.review = null;
    target.inDate = null;
    target.outDate = null;
    target.inDay = null;
    target.outDay = null;
    target.total = null;
    target.notice1 = null;
    target.notice2 = null;
    target.lv = null;
    target.vp = null;
    target.indicator = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the released activity.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    ((AdapterView<?>) lvClickView).setOnItemClickListener(null);
    lvClickView = null;
    addrClickView.setOnClickListener(null);
    addrClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

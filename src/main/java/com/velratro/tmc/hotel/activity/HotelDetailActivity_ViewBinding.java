/*
 * Connects the views of HotelDetailActivity to their fields by id when constructed, and nulls
 * every one of them on unbind. Lookups run in order, so the first id that is missing, or whose
 * view is not of the named class, fails the bind before the remaining fields are assigned. The
 * activity can use these fields only between binding and unbind.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.StateView;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  private HotelDetailActivity target;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.hotel_detail_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.hotel_detail_name, "field 'name'", TextView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.hotel_detail_imgnum, "field 'imgNum'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.hotel_detail_level, "field 'level'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.hotel_detail_addr, "field 'addr'", TextView.class);
    target.inDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_inDate_tv, "field 'inDate'", TextView.class);
    target.outDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_outDate_tv, "field 'outDate'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.hotel_detail_total_tv, "field 'total'", TextView.class);
    // The list is looked up as MyExpandableListView, so the layout must place that class, or a
    // subclass, at this id.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.hotel_detail_home, "field 'ivHome'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.hotel_detail_back, "field 'ivBack'", ImageView.class);
    // The scroll view must be a NestedScrollView and the title background a RelativeLayout; any
    // other container type at these ids makes the bind fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hotel_detail_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_Location, "field 'ivLocation'", ImageView.class);
    target.ivInfoArrow = Utils.findRequiredViewAsType(source, R.id.hotel_info_arrow_iv, "field 'ivInfoArrow'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hotel_detail_title_name, "field 'title'", TextView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.hotel_detail_evaluate_tv, "field 'evaluateTv'", TextView.class);
    // The four facility fields, wifi, park, pkg and meetingroom, are StateView instances rather
    // than text views, so their ids must point to that view class.
    target.wifi = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_wifi, "field 'wifi'", StateView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_park, "field 'park'", StateView.class);
    target.pkg = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_package, "field 'pkg'", StateView.class);
    target.meetingroom = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_meettingroom, "field 'meetingroom'", StateView.class);
    // The three appraisal texts are bound separately; weiControlBtn is typed as TextView, so any
    // TextView subclass, such as a Button, satisfies it.
    target.appraiseTv1 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_1, "field 'appraiseTv1'", TextView.class);
    target.appraiseTv2 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_2, "field 'appraiseTv2'", TextView.class);
    target.appraiseTv3 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_3, "field 'appraiseTv3'", TextView.class);
    target.weiControlBtn = Utils.findRequiredViewAsType(source, R.id.weiControlBtn, "field 'weiControlBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // Clearing target before the fields means a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so adding a binding needs a matching
    // line in both places.
    target.img = null;
    target.name = null;
    target.imgNum = null;
    target.level = null;
    target.addr = null;
    target.inDate = null;
    target.outDate = null;
    target.total = null;
    target.expandableListView = null;
    target.ivHome = null;
    target.ivBack = null;
    target.scrollView = null;
    target.rlBg = null;
    target.ivLocation = null;
    target.ivInfoArrow = null;
    target.title = null;
    target.evaluateTv = null;
    target.wifi = null;
    target.park = null;
    target.pkg = null;
    target.meetingroom = null;
    target.appraiseTv1 = null;
    target.appraiseTv2 = null;
    target.appraiseTv3 = null;
    target.weiControlBtn = null;
  }
}

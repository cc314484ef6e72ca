/*
 * Connects each view field of a HotelApproveActivity to the view carrying a matching resource id,
 * and later disconnects them. A binding is built either from the activity alone, which searches
 * the activity's window decor view, or from a caller-supplied root view. Each lookup is required,
 * so a missing id or a view of the wrong class makes construction throw an exception naming the
 * field. unbind clears those same fields to null and works only once per binding.
 */
package com.velratro.tmc.approve;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;

public class HotelApproveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HotelApproveActivity target;

  /**
   * Searches from the decor view, so the activity's content must already be in its window, or the
   * first lookup throws.
   */
  @UiThread
  public HotelApproveActivity_ViewBinding(HotelApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups below search beneath source, so every id must exist somewhere in that hierarchy.
   */
  @UiThread
  public HotelApproveActivity_ViewBinding(HotelApproveActivity target, View source) {
    this.target = target;

    // Lookups run in order and assign straight into target, so if one throws, the fields bound
    // before it keep their views and the rest stay unassigned.
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_orderno, "field 'orderNo_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_state, "field 'status_tv'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_pay, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_name, "field 'price_name'", TextView.class);
    target.button1_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_button1, "field 'button1_tv'", TextView.class);
    target.button2_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_button2, "field 'button2_tv'", TextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_contact, "field 'contact_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_tel, "field 'tel_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_email, "field 'email_tv'", TextView.class);
    target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
    target.costCenter_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_costcenter, "field 'costCenter_iv'", ItemView.class);
    target.project_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_project, "field 'project_iv'", ItemView.class);
    target.reason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_reason, "field 'reason_iv'", ItemView.class);
    target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
    target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_psg_lv, "field 'psgs_lv'", ListView.class);
    target.approve_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_approve_lv, "field 'approve_lv'", ListView.class);
    // These three fields use the untyped lookup, so any view class with the id is accepted and no
    // cast check happens.
    target.approveInfo_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approve_ll, "field 'approveInfo_vg'");
    target.approveStatus_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approveStatus_ll, "field 'approveStatus_vg'");
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_approve_detail_guarantee_price_ll, "field 'guarantee_ll'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_cv, "field 'cv'", HotelDetailCardView.class);
    // timeKeep reuses the ItemView type checked for the other item rows above.
    target.timeKeep= Utils.findRequiredViewAsType(source,R.id.hotel_approve_detail_time_keep,"field 'timeKeep'", ItemView.class);

    target.titleView= Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_title, "field 'titleView'", TitleView.class);
    target.expandableListView= Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    // Unlike the other ids, this one has no hotel_approve_detail prefix, but it is searched under
    // the same root in the same way.
    target.scrollView=Utils.findRequiredViewAsType(source,R.id.sv,"field 'scrollView'", ScrollView.class);
    target.emptyView= Utils.findRequiredViewAsType(source,R.id.hotel_approve_detail_empty,"field 'emptyView'", EmptyView.class);



  }

  /**
   * Releases the view references so the activity's fields no longer hold views once unbinding is
   * done.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelApproveActivity target = this.target;
    // A second call finds target already null and throws, so each binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any later use of them by the
    // activity sees null.
    target.orderNo_tv = null;
    target.status_tv = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.button1_tv = null;
    target.button2_tv = null;
    target.contact_tv = null;
    target.tel_tv = null;
    target.email_tv = null;
    target.applyNo_iv = null;
    target.costCenter_iv = null;
    target.project_iv = null;
    target.reason_iv = null;
    target.weiItem_iv = null;
    target.weiReason_iv = null;
    target.psgs_lv = null;
    target.approve_lv = null;
    target.approveInfo_vg = null;
    target.approveStatus_vg = null;
    target.guarantee_ll = null;
    target.cv = null;
    target.timeKeep = null;
    // The last four fields cleared match the four bound after a blank line in the constructor.
    target.titleView =null;
    target.expandableListView = null;
    target.scrollView =null;
    target.emptyView=null;
  }
}

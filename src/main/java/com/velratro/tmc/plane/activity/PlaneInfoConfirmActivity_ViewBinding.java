/*
 * Looks up the confirmation page's views by id under a root view and stores each one in a field of
 * PlaneInfoConfirmActivity, and unbind clears those same fields again. The constructor does every
 * lookup at once, so the layout must already be inflated when it runs. unbind may be called once
 * only. A view added to the activity needs a line in both the constructor and unbind, in the same
 * order, so the two lists keep matching.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.liubo.filterbar.FilterBar;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/** Binds the views of PlaneInfoConfirmActivity by id, written by hand like the other bindings of this package. */
public class PlaneInfoConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private PlaneInfoConfirmActivity target;

  @UiThread
  public PlaneInfoConfirmActivity_ViewBinding(PlaneInfoConfirmActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneInfoConfirmActivity_ViewBinding(PlaneInfoConfirmActivity target, View source) {
    // Keeps the target so that unbind can later clear the fields this constructor is about to
    // fill.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view, or a view of another type, makes it throw, and the quoted text names the field in that
    // error. So the layout must hold every id listed here.
    target.singIv = Utils.findRequiredViewAsType(source, R.id.sing_iv, "field 'singIv'", ImageView.class);
    target.wangfanIv = Utils.findRequiredViewAsType(source, R.id.wangfan_iv, "field 'wangfanIv'", ImageView.class);
    target.planeInfoConfirmPsgLv = Utils.findRequiredViewAsType(source, R.id.plane_info_confirm_psg_lv, "field 'planeInfoConfirmPsgLv'", MyExpandableListView.class);
    target.planeBookCardview1 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview1, "field 'planeBookCardview1'", PlaneDetailListCardViewNewNoCard.class);
    target.planeBookCardview2 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview2, "field 'planeBookCardview2'", PlaneDetailListCardViewNewNoCard.class);
    target.planeBookAllprice = Utils.findRequiredViewAsType(source, R.id.plane_book_allprice, "field 'planeBookAllprice'", TextView.class);
    target.planeBookCommit = Utils.findRequiredViewAsType(source, R.id.plane_book_commit, "field 'planeBookCommit'", TextView.class);
    target.activityPlaneBook = Utils.findRequiredViewAsType(source, R.id.activity_plane_book, "field 'activityPlaneBook'", RelativeLayout.class);
    // Many of the form rows, from insurance to the send way, are bound as the custom ItemView, so
    // their layout elements must be of that class.
    target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
    target.planeBookPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_addr, "field 'planeBookPeisongAddr'", ItemView.class);
    target.planeBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_book_click_pricedetail, "field 'planeBookClickPricedetail'", LinearLayout.class);
    target.planeBookApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo, "field 'planeBookApplyNo'", ItemView.class);
    target.planeSendDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_reason, "field 'planeSendDetailReason'", ItemView.class);
    target.planeSendDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiItem, "field 'planeSendDetailWeiItem'", ItemView.class);
    target.planeSendDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiReason, "field 'planeSendDetailWeiReason'", ItemView.class);
    target.planeConfirmApproveStatusLl = Utils.findRequiredViewAsType(source, R.id.plane_confirm_approveStatus_ll, "field 'planeConfirmApproveStatusLl'", LinearLayout.class);
    target.planeApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.plane_approve_order_detail_lv, "field 'planeApproveOrderDetailLv'", MyExpandableListView.class);
    target.planeBookContact = Utils.findRequiredViewAsType(source, R.id.plane_book_contact, "field 'planeBookContact'", ItemView.class);
    target.planeBookTel = Utils.findRequiredViewAsType(source, R.id.plane_book_tel, "field 'planeBookTel'", ItemView.class);
    target.planeBookEmail = Utils.findRequiredViewAsType(source, R.id.plane_book_email, "field 'planeBookEmail'", ItemView.class);
    target.planeFromCityTv = Utils.findRequiredViewAsType(source, R.id.plane_from_city_tv, "field 'planeFromCityTv'", TextView.class);
    target.planeToCityTv = Utils.findRequiredViewAsType(source, R.id.plane_to_city_tv, "field 'planeToCityTv'", TextView.class);
    // The field name and the layout id differ here, as they do for btmSend below, so searching for
    // the field name will not find the id.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.free_ride_box, "field 'bottomBar'", FilterBar.class);
    target.planePayWay = Utils.findRequiredViewAsType(source, R.id.plane_pay_way, "field 'planePayWay'", ItemView.class);
    target.planeInfoApproveName = Utils.findRequiredViewAsType(source, R.id.plane_info_approve_name, "field 'planeInfoApproveName'", TextView.class);
    target.btmSend = Utils.findRequiredViewAsType(source, R.id.hotel_btm_send, "field 'btmSend'", LinearLayout.class);
    target.planeInfoConfirmContactSendWay = Utils.findRequiredViewAsType(source, R.id.plane_info_confirm_contact_send_way, "field 'planeInfoConfirmContactSendWay'", ItemView.class);
    target.chailvInfoTv = Utils.findRequiredViewAsType(source, R.id.chailv_info_tv, "field 'chailvInfoTv'", TextView.class);
    // Both go-back rows are bound as LinearLayout, so changing their type in the layout means
    // changing the class here too.
    target.goBackArrow11 = Utils.findRequiredViewAsType(source, R.id.go_back_arrow_11, "field 'goBackArrow11'", LinearLayout.class);
    target.goBackUp11 = Utils.findRequiredViewAsType(source, R.id.go_back_up_11, "field 'goBackUp11'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneInfoConfirmActivity target = this.target;
    // A second unbind throws rather than quietly clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the views can be freed along
    // with the activity. The activity must not use these fields after unbind.
    target.singIv = null;
    target.wangfanIv = null;
    target.planeInfoConfirmPsgLv = null;
    target.planeBookCardview1 = null;
    target.planeBookCardview2 = null;
    target.planeBookAllprice = null;
    target.planeBookCommit = null;
    target.activityPlaneBook = null;
    target.planeBookInsurance = null;
    target.planeBookPeisongAddr = null;
    target.planeBookClickPricedetail = null;
    target.planeBookApplyNo = null;
    target.planeSendDetailReason = null;
    target.planeSendDetailWeiItem = null;
    target.planeSendDetailWeiReason = null;
    target.planeConfirmApproveStatusLl = null;
    target.planeApproveOrderDetailLv = null;
    target.planeBookContact = null;
    target.planeBookTel = null;
    target.planeBookEmail = null;
    target.planeFromCityTv = null;
    target.planeToCityTv = null;
    target.bottomBar = null;
    target.planePayWay = null;
    target.planeInfoApproveName = null;
    target.btmSend = null;
    target.planeInfoConfirmContactSendWay = null;
    target.chailvInfoTv = null;
    target.goBackArrow11 = null;
    target.goBackUp11 = null;
    target.rlTop = null;
    target.titleBack = null;
    target.titleHome = null;
  }
}

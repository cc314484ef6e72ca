/*
 * Looks up every view PlaneBook2Activity needs by id and stores it straight into that activity's
 * package-private fields, then clears them all in unbind(). Each lookup is required: a missing id
 * or a view of another class throws IllegalStateException naming the field given in the third
 * argument. Lookups and nulling form two matching lists, so adding, removing or retyping a field
 * in the activity means editing both, plus the class argument here.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.liubo.filterbar.FilterBar;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/** Binds the views of PlaneBook2Activity by id, written by hand like the other bindings of this package. */
public class PlaneBook2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as spent.
   */
  private PlaneBook2Activity target;

  @UiThread
  public PlaneBook2Activity_ViewBinding(PlaneBook2Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content; the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form lets the lookup root be any view that contains these ids.
   */
  @UiThread
  public PlaneBook2Activity_ViewBinding(PlaneBook2Activity target, View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order carries no meaning; the first
    // missing id stops construction with the exception, leaving the fields already assigned set.
    target.wangfanIv = Utils.findRequiredViewAsType(source, R.id.wangfan_iv, "field 'wangfanIv'", ImageView.class);
    target.ivBaoxianArrow = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_arrow, "field 'ivBaoxianArrow'", ImageView.class);
    target.ivBaoxianTishi = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_tishi, "field 'ivBaoxianTishi'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.goBackArrow11 = Utils.findRequiredViewAsType(source, R.id.go_back_arrow_11, "field 'goBackArrow11'", LinearLayout.class);
    target.goBackUp11 = Utils.findRequiredViewAsType(source, R.id.go_back_up_11, "field 'goBackUp11'", LinearLayout.class);
    target.activityPlaneBook = Utils.findRequiredViewAsType(source, R.id.activity_plane_book, "field 'activityPlaneBook'", RelativeLayout.class);
    // FilterBar comes from the com.liubo.filterbar library; its id must belong to a view of that
    // class or the type check fails.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", FilterBar.class);
    target.singIv = Utils.findRequiredViewAsType(source, R.id.sing_iv, "field 'singIv'", ImageView.class);
    target.planeFromCityTv = Utils.findRequiredViewAsType(source, R.id.plane_from_city_tv, "field 'planeFromCityTv'", TextView.class);
    target.planeToCityTv = Utils.findRequiredViewAsType(source, R.id.plane_to_city_tv, "field 'planeToCityTv'", TextView.class);
    // Both cards are typed as PlaneDetailListCardViewNewNoCard; the layout must declare that class
    // for each id.
    target.planeBookCardview1 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview1, "field 'planeBookCardview1'", PlaneDetailListCardViewNewNoCard.class);
    target.planeBookCardview2 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview2, "field 'planeBookCardview2'", PlaneDetailListCardViewNewNoCard.class);
    target.planeSendDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiItem, "field 'planeSendDetailWeiItem'", ItemView.class);
    target.planeSendDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiReason, "field 'planeSendDetailWeiReason'", ItemView.class);
    target.planeSendDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_item_weiReason, "field 'planeSendDetailItemWeiReason'", LinearLayout.class);
    // plane_book_item_applyNo is a FrameLayout and plane_book_applyNo an ItemView; they are
    // separate ids and both required.
    target.planeBookItemApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_item_applyNo, "field 'planeBookItemApplyNo'", FrameLayout.class);
    target.planeSendDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_reason, "field 'planeSendDetailReason'", ItemView.class);
    target.planeBookApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo, "field 'planeBookApplyNo'", ItemView.class);
    target.planeBookApplyNoLogo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo_logo, "field 'planeBookApplyNoLogo'", ImageView.class);
    // Like the rest, the RadioGroup and the EditText below are checked against the exact widget
    // class, so swapping the widget in the layout means changing the class argument too.
    target.planeBookRg = Utils.findRequiredViewAsType(source, R.id.plane_book_rg, "field 'planeBookRg'", RadioGroup.class);
    target.planeBookPaytype = Utils.findRequiredViewAsType(source, R.id.plane_book_paytype, "field 'planeBookPaytype'", LinearLayout.class);
    target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
    target.weiReasonOfOtherLl = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_ll, "field 'weiReasonOfOtherLl'", LinearLayout.class);
    target.weiReasonOfOtherEt = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_et, "field 'weiReasonOfOtherEt'", EditText.class);
    target.planeBookContact = Utils.findRequiredViewAsType(source, R.id.plane_book_contact, "field 'planeBookContact'", ItemView.class);
    target.planeBookTel = Utils.findRequiredViewAsType(source, R.id.plane_book_tel, "field 'planeBookTel'", ItemView.class);
    target.planeBookEmail = Utils.findRequiredViewAsType(source, R.id.plane_book_email, "field 'planeBookEmail'", ItemView.class);
    target.planeBookClickAddpsg = Utils.findRequiredViewAsType(source, R.id.plane_book_click_addpsg, "field 'planeBookClickAddpsg'", TextView.class);
    // MyListView and, below, MyExpandableListView are this app's own list classes; a plain
    // ListView in the layout would fail the type check.
    target.planeBookLv = Utils.findRequiredViewAsType(source, R.id.plane_book_lv, "field 'planeBookLv'", MyListView.class);
    target.planeBookClickAddLSpsg = Utils.findRequiredViewAsType(source, R.id.plane_book_click_addLSpsg, "field 'planeBookClickAddLSpsg'", TextView.class);
    target.planeBookCommit = Utils.findRequiredViewAsType(source, R.id.plane_book_commit, "field 'planeBookCommit'", TextView.class);
    target.planeBookAllprice = Utils.findRequiredViewAsType(source, R.id.plane_book_allprice, "field 'planeBookAllprice'", TextView.class);
    target.planeBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_book_click_pricedetail, "field 'planeBookClickPricedetail'", LinearLayout.class);
    target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
    target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
    // As with the apply number, the FrameLayout plane_book_item_peisong_addr and the ItemView
    // plane_book_peisong_addr are separate required ids.
    target.planeBookItemPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_item_peisong_addr, "field 'planeBookItemPeisongAddr'", FrameLayout.class);
    target.planeBookPeisongLogo = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_logo, "field 'planeBookPeisongLogo'", ImageView.class);
    target.planeBookPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_addr, "field 'planeBookPeisongAddr'", ItemView.class);
    target.llPeisongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peisong_address, "field 'llPeisongAddress'", LinearLayout.class);
    target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basic_layout, "field 'basicLayout'", LinearLayout.class);
    // CardView here is the androidx class imported above; the layout must use that same class.
    target.baoxianCard = Utils.findRequiredViewAsType(source, R.id.baoxian_card, "field 'baoxianCard'", CardView.class);
    target.basicDecsTv = Utils.findRequiredViewAsType(source, R.id.basic_decs_tv, "field 'basicDecsTv'", TextView.class);
    // Both insurance lists are androidx RecyclerViews and are checked against that class.
    target.basicInsuranceRv = Utils.findRequiredViewAsType(source, R.id.basic_insurance_rv, "field 'basicInsuranceRv'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
    target.recommendInsuranceRv = Utils.findRequiredViewAsType(source, R.id.recommend_insurance_rv, "field 'recommendInsuranceRv'", RecyclerView.class);
    // The two CheckBoxes are bound like any other view; no listener is attached here.
    target.cbPhoneMessage = Utils.findRequiredViewAsType(source, R.id.cb_phone_message, "field 'cbPhoneMessage'", CheckBox.class);
    target.cbEmail = Utils.findRequiredViewAsType(source, R.id.cb_email, "field 'cbEmail'", CheckBox.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneBook2Activity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so this binding no longer holds the activity and a repeat call
    // hits the check above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity's fields
    // no longer hold the views; the activity must not use these fields after unbind().
    target.wangfanIv = null;
    target.ivBaoxianArrow = null;
    target.ivBaoxianTishi = null;
    target.rlTop = null;
    target.goBackArrow11 = null;
    target.goBackUp11 = null;
    target.activityPlaneBook = null;
    target.bottomBar = null;
    target.singIv = null;
    target.planeFromCityTv = null;
    target.planeToCityTv = null;
    target.planeBookCardview1 = null;
    target.planeBookCardview2 = null;
    target.planeSendDetailWeiItem = null;
    target.planeSendDetailWeiReason = null;
    target.planeSendDetailItemWeiReason = null;
    target.planeBookItemApplyNo = null;
    target.planeSendDetailReason = null;
    target.planeBookApplyNo = null;
    target.planeBookApplyNoLogo = null;
    target.planeBookRg = null;
    target.planeBookPaytype = null;
    target.btmSend = null;
    target.weiReasonOfOtherLl = null;
    target.weiReasonOfOtherEt = null;
    target.planeBookContact = null;
    target.planeBookTel = null;
    target.planeBookEmail = null;
    target.planeBookClickAddpsg = null;
    target.planeBookLv = null;
    target.planeBookClickAddLSpsg = null;
    target.planeBookCommit = null;
    target.planeBookAllprice = null;
    target.planeBookClickPricedetail = null;
    target.approveChoseElv = null;
    target.layoutApproveChose = null;
    target.planeBookItemPeisongAddr = null;
    target.planeBookPeisongLogo = null;
    target.planeBookPeisongAddr = null;
    target.llPeisongAddress = null;
    target.basicLayout = null;
    target.baoxianCard = null;
    target.basicDecsTv = null;
    target.basicInsuranceRv = null;
    target.recommendLayout = null;
    target.recommendInsuranceRv = null;
    target.cbPhoneMessage = null;
    target.cbEmail = null;
    target.titleBack = null;
    // The last field cleared matches the last one bound; keeping both lists in the same order
    // makes a missing entry easy to spot.
    target.titleHome = null;
  }
}

/*
 * Binds the views of a TrainAlterConfirmActivity to its fields and later clears them again. The
 * two-argument constructor looks up each view by resource id inside a source view and assigns it
 * straight into the activity's field. The one-argument constructor uses the activity window's
 * decor view as that source. unbind drops the stored target and sets every bound field back to
 * null, and it may run only once per binding object. Lookups run in a fixed order, so the first
 * missing or mistyped view aborts construction and leaves the fields bound before it still
 * assigned.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class TrainAlterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private TrainAlterConfirmActivity target;

  /**
   * Searches the whole window content, so the activity's layout must already be set when this
   * runs, or the first lookup finds nothing and throws.
   */
  @UiThread
  public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree holds every id below, for example a root view passed
   * in explicitly instead of the decor view.
   */
  @UiThread
  public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target, View source) {
    // Stored before any lookup so that unbind can later find the activity again.
    this.target = target;

    // ButterKnife's findRequiredViewAsType returns the view cast to the given class, or throws
    // IllegalStateException naming the quoted field when the id is absent or the view is of
    // another type.
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_ticketNo, "field 'ticketNo'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_state, "field 'state'", TextView.class);
    target.startStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_fromCity, "field 'startStation'", TextView.class);
    target.arriveStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_toCity, "field 'arriveStation'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_date, "field 'startDate'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_time, "field 'startTime'", TextView.class);
    target.trainCode = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_trainCode, "field 'trainCode'", TextView.class);
    target.seattype = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_seattype, "field 'seattype'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_time, "field 'arriveTime'", TextView.class);
    target.arriveDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_date, "field 'arriveDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_priceall, "field 'price'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_cardView, "field 'cv'", TrainDetailCardView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_psgs_lv, "field 'psgs_lv'", MyListView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_commit, "field 'commit'", TextView.class);
    // These two fields use findRequiredView without a class, so any View at the id satisfies them
    // and only a missing id fails.
    target.cover = Utils.findRequiredView(source, R.id.alter_train_confirm_cover, "field 'cover'");
    // The id comes from a different prefix than its neighbours but is searched in the same source,
    // so the confirm layout must contain it too.
    target.priceDetail = Utils.findRequiredView(source, R.id.train_order_detail_click_bottom, "field 'priceDetail'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_title, "field 'titleView'", TitleView.class);
    // For custom view classes the view found must be an instance of that class or a subclass,
    // otherwise the cast check throws.
    target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
    target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.activityAlterTrainDetail = Utils.findRequiredViewAsType(source, R.id.activity_alter_train_detail, "field 'activityAlterTrainDetail'", FrameLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.trainOrderDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiItem, "field 'trainOrderDetailWeiItem'", TextView.class);
    target.trainOrderDetailItemWeiItem = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiItem, "field 'trainOrderDetailItemWeiItem'", LinearLayout.class);
    target.trainOrderDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason, "field 'trainOrderDetailWeiReason'", TextView.class);
    target.trainOrderDetailWeiReasonArrow = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason_arrow, "field 'trainOrderDetailWeiReasonArrow'", ImageView.class);
    target.trainOrderDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiReason, "field 'trainOrderDetailItemWeiReason'", LinearLayout.class);
    target.weiReasonOfOtherEt = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_et, "field 'weiReasonOfOtherEt'", EditText.class);
    target.weiReasonOfOtherLl = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_ll, "field 'weiReasonOfOtherLl'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.basicDecsTv = Utils.findRequiredViewAsType(source, R.id.basicDecsTv, "field 'basicDecsTv'", TextView.class);
    // Only the view reference is bound here; no adapter or layout manager is attached to these
    // RecyclerViews in this class.
    target.basicInsuranceRv = Utils.findRequiredViewAsType(source, R.id.basicInsuranceRv, "field 'basicInsuranceRv'", RecyclerView.class);
    target.recommendInsuranceRv = Utils.findRequiredViewAsType(source, R.id.recommendInsuranceRv, "field 'recommendInsuranceRv'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
    target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basicLayout, "field 'basicLayout'", LinearLayout.class);
    target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
    target.ivBaoxianTishi = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_tishi, "field 'ivBaoxianTishi'", ImageView.class);
    target.ivBaoxianArrow = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_arrow, "field 'ivBaoxianArrow'", ImageView.class);
    target.llPeisongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peisong_address, "field 'llPeisongAddress'", LinearLayout.class);
    target.baoxianCard = Utils.findRequiredViewAsType(source, R.id.baoxianCard, "field 'baoxianCard'", CardView.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field nulled before clearing, so a repeated call sees null and
    // throws instead of clearing twice.
    TrainAlterConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references after unbind, so any
    // later read of these fields gets null. Every field assigned in the constructor is cleared
    // here, and a field added to one list has to be added to the other.
    target.ticketNo = null;
    target.state = null;
    target.startStation = null;
    target.arriveStation = null;
    target.startDate = null;
    target.startTime = null;
    target.trainCode = null;
    target.seattype = null;
    target.arriveTime = null;
    target.arriveDate = null;
    target.price = null;
    target.cv = null;
    target.psgs_lv = null;
    target.commit = null;
    target.cover = null;
    target.priceDetail = null;
    target.titleView = null;
    target.approveChoseElv = null;
    target.layoutApproveChose = null;
    target.textView2 = null;
    target.activityAlterTrainDetail = null;
    target.textView3 = null;
    target.trainOrderDetailWeiItem = null;
    target.trainOrderDetailItemWeiItem = null;
    target.trainOrderDetailWeiReason = null;
    target.trainOrderDetailWeiReasonArrow = null;
    target.trainOrderDetailItemWeiReason = null;
    target.weiReasonOfOtherEt = null;
    target.weiReasonOfOtherLl = null;
    target.weiReasonTitle = null;
    target.basicDecsTv = null;
    target.basicInsuranceRv = null;
    target.recommendInsuranceRv = null;
    target.recommendLayout = null;
    target.basicLayout = null;
    target.planeBookInsurance = null;
    target.ivBaoxianTishi = null;
    target.ivBaoxianArrow = null;
    target.llPeisongAddress = null;
    target.baoxianCard = null;
    target.approveReasonRv = null;
    target.approveReasonLayout = null;
  }
}

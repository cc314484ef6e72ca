/*
 * Binds an activity's view fields to views found by id under one root view, and routes clicks on
 * five of those views to the activity's single onViewClicked method through debouncing listeners.
 * The constructor does every lookup and listener hookup in one pass, and unbind undoes it by
 * nulling each bound field on the activity and detaching the five listeners. The activity's fields
 * can be read only after the constructor returns. unbind may run once per instance, since a second
 * call throws. The five private View fields keep the clickable views reachable so unbind can still
 * detach their listeners after the activity's typed fields are cleared.
 */
package com.ralnelio.hangtianeasygo.tmc.approve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

/**
 * Implements Unbinder so the owner can release every reference this binding placed on the activity
 * through a single unbind call.
 */
public class ApproveCcInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private ApproveCcInfoActivity target;

  /**
   * Untyped handle on the view that carries a click listener, kept separately from the activity's
   * typed field so unbind can still reach the view after nulling that field.
   */
  private View approveCcYsChangeOpenTvView;

  private View approveCcOldCloseTvView;

  private View approveCcCancelBtnView;

  private View approveCcConfirmBtnView;

  private View appPicImgView;

  /**
   * Convenience constructor that searches the whole window for the ids.
   */
  @UiThread
  public ApproveCcInfoActivity_ViewBinding(ApproveCcInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached, for
    // example by setContentView. Otherwise the first required lookup fails and this constructor
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveCcInfoActivity_ViewBinding(final ApproveCcInfoActivity target, View source) {
    // The activity is stored before any lookup, because unbind later relies on this field and the
    // click listeners below call methods on the same captured target.
    this.target = target;

    // Reused for each clickable view so the raw view can be stored in a field and given a listener
    // after its typed cast.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. One missing id aborts the
    // whole constructor, and the fields assigned before it remain set.
    target.approveInfoTitle = Utils.findRequiredViewAsType(source, R.id.approve_info_title, "field 'approveInfoTitle'", TitleView.class);
    target.travelManaddgeInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.travel_manaddge_info_status_tv, "field 'travelManaddgeInfoStatusTv'", TextView.class);
    target.approveCcAllYsTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_all_ys_tv, "field 'approveCcAllYsTv'", TextView.class);
    target.approveCcSurpMoneyYsTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_surp_money_ys_tv, "field 'approveCcSurpMoneyYsTv'", TextView.class);
    target.approveCcProgress = Utils.findRequiredViewAsType(source, R.id.approve_cc_progress, "field 'approveCcProgress'", ProgressBar.class);
    // Plain View fields such as separators skip the class check and only need the id to be
    // present.
    target.travelManageLine = Utils.findRequiredView(source, R.id.travel_manage_line, "field 'travelManageLine'");
    target.approveCcStartTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_start_tv, "field 'approveCcStartTv'", TextView.class);
    target.approveCcYearsEndTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_years_end_tv, "field 'approveCcYearsEndTv'", TextView.class);
    target.approveCcInfoYearRl = Utils.findRequiredViewAsType(source, R.id.approve_cc_info_year_rl, "field 'approveCcInfoYearRl'", RelativeLayout.class);
    target.travelManageV = Utils.findRequiredView(source, R.id.travel_manage_v, "field 'travelManageV'");
    target.approveCcMonthStartTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_month_start_tv, "field 'approveCcMonthStartTv'", TextView.class);
    target.approveCcMonthTimeEndTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_month_time_end_tv, "field 'approveCcMonthTimeEndTv'", TextView.class);
    target.approveCcMonthRl = Utils.findRequiredViewAsType(source, R.id.approve_cc_month_rl, "field 'approveCcMonthRl'", RelativeLayout.class);
    target.approveCcMonthYqReasonTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_month_yq_reason_tv, "field 'approveCcMonthYqReasonTv'", TextView.class);
    target.travelManagerInfoNoSpLl = Utils.findRequiredViewAsType(source, R.id.travel_manager_info_no_sp_ll, "field 'travelManagerInfoNoSpLl'", LinearLayout.class);
    target.travelManagerTitleLl = Utils.findRequiredViewAsType(source, R.id.travel_manager_title_ll, "field 'travelManagerTitleLl'", LinearLayout.class);
    target.subffmitRudleTv = Utils.findRequiredViewAsType(source, R.id.subffmit_rudle_tv, "field 'subffmitRudleTv'", TextView.class);
    target.approveCcYsChangeNameTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_change_name_tv, "field 'approveCcYsChangeNameTv'", TextView.class);
    target.approveCcYsChangeYsTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_change_ys_tv, "field 'approveCcYsChangeYsTv'", TextView.class);
    target.approveCcYsChangeBzTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_change_bz_tv, "field 'approveCcYsChangeBzTv'", TextView.class);
    target.approveCcYsChangeAllTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_change_all_tv, "field 'approveCcYsChangeAllTv'", TextView.class);
    target.tapproveCcYsChangeReasonTv = Utils.findRequiredViewAsType(source, R.id.tapprove_cc_ys_change_reason_tv, "field 'tapproveCcYsChangeReasonTv'", TextView.class);
    // Clickable views follow a four-step pattern: find untyped, cast into the activity's field,
    // remember the raw view, then attach the listener. The description names both the field and
    // onViewClicked, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.approve_cc_ys_change_open_tv, "field 'approveCcYsChangeOpenTv' and method 'onViewClicked'");
    target.approveCcYsChangeOpenTv = Utils.castView(view, R.id.approve_cc_ys_change_open_tv, "field 'approveCcYsChangeOpenTv'", TextView.class);
    approveCcYsChangeOpenTvView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks on any debounced view until the main thread's next
    // pass, so a quick double tap on confirm or cancel reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked must tell these five
        // sources apart by the view's id, since all of them call the same method.
        target.onViewClicked(p0);
      }
    });
    target.approveCcOldSectionTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_section_time_tv, "field 'approveCcOldSectionTimeTv'", TextView.class);
    target.approveCcOldTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_total_time_tv, "field 'approveCcOldTotalTimeTv'", TextView.class);
    target.approveCcOldReasonTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_reason_tv, "field 'approveCcOldReasonTv'", TextView.class);
    target.approveCcOldAddressTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_address_tv, "field 'approveCcOldAddressTv'", TextView.class);
    target.approveCcOldSxbhTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_sxbh_tv, "field 'approveCcOldSxbhTv'", TextView.class);
    target.approveCcOldSxbhLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_sxbh_ll, "field 'approveCcOldSxbhLl'", LinearLayout.class);
    target.approveCcOldXmTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_xm_tv, "field 'approveCcOldXmTv'", TextView.class);
    target.approveCcOldXmLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_xm_ll, "field 'approveCcOldXmLl'", LinearLayout.class);
    target.approveCcOldPersonTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_person_tv, "field 'approveCcOldPersonTv'", TextView.class);
    target.approveCcOldPersonLv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_person_lv, "field 'approveCcOldPersonLv'", MyListView.class);
    target.submitRudleTv = Utils.findRequiredViewAsType(source, R.id.submit_rudle_tv, "field 'submitRudleTv'", TextView.class);
    target.approveCcOldYsTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_ys_tv, "field 'approveCcOldYsTv'", TextView.class);
    target.approveCcOldRddl = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_rddl, "field 'approveCcOldRddl'", RelativeLayout.class);
    target.approveCcOldClysTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_clys_tv, "field 'approveCcOldClysTv'", TextView.class);
    target.approveCcOldClbzTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_clbz_tv, "field 'approveCcOldClbzTv'", TextView.class);
    target.approveCcOldMoneyTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_money_tv, "field 'approveCcOldMoneyTv'", TextView.class);
    target.approveCcOldRuleTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_rule_tv, "field 'approveCcOldRuleTv'", TextView.class);
    target.approveCcOldRemarksTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_remarks_tv, "field 'approveCcOldRemarksTv'", TextView.class);
    target.approveCcOldRemarksEd = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_remarks_ed, "field 'approveCcOldRemarksEd'", EditText.class);
    target.approveCcOldEtTravelYanqiyuanyin = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_et_travel_yanqiyuanyin, "field 'approveCcOldEtTravelYanqiyuanyin'", EditText.class);
    target.approveCcOldYqyyLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_yqyy_ll, "field 'approveCcOldYqyyLl'", LinearLayout.class);
    target.approveCcOldNumTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_num_tv, "field 'approveCcOldNumTv'", TextView.class);
    target.approveCcOldFoundTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_cc_old_found_time_tv, "field 'approveCcOldFoundTimeTv'", TextView.class);
    // Second click source, bound the same way as the one above. Its clicks reach the same
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.approve_cc_old_close_tv, "field 'approveCcOldCloseTv' and method 'onViewClicked'");
    target.approveCcOldCloseTv = Utils.castView(view, R.id.approve_cc_old_close_tv, "field 'approveCcOldCloseTv'", TextView.class);
    approveCcOldCloseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.approveCcYsChangeOldApproveLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_change_old_approve_ll, "field 'approveCcYsChangeOldApproveLl'", LinearLayout.class);
    target.oldTitleTv = Utils.findRequiredViewAsType(source, R.id.old_title_tv, "field 'oldTitleTv'", TextView.class);
    // The cancel button is bound as a Button. If the layout declares a different type at this id,
    // castView throws before a listener is attached.
    view = Utils.findRequiredView(source, R.id.approve_cc_cancel_btn, "field 'approveCcCancelBtn' and method 'onViewClicked'");
    target.approveCcCancelBtn = Utils.castView(view, R.id.approve_cc_cancel_btn, "field 'approveCcCancelBtn'", Button.class);
    approveCcCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the shared debounce flag with the cancel button. A tap on one
    // right after a tap on the other in the same pass is dropped.
    view = Utils.findRequiredView(source, R.id.approve_cc_confirm_btn, "field 'approveCcConfirmBtn' and method 'onViewClicked'");
    target.approveCcConfirmBtn = Utils.castView(view, R.id.approve_cc_confirm_btn, "field 'approveCcConfirmBtn'", Button.class);
    approveCcConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.approveCcInfoBudgetLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_info_budget_ll, "field 'approveCcInfoBudgetLl'", LinearLayout.class);
    target.approveCcYqLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_yq_ll, "field 'approveCcYqLl'", LinearLayout.class);
    target.approveCcYsLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_ys_ll, "field 'approveCcYsLl'", LinearLayout.class);
    target.approveBtnSpLl = Utils.findRequiredViewAsType(source, R.id.approve_btn_sp_ll, "field 'approveBtnSpLl'", LinearLayout.class);
    // Field names with underscores are used exactly as the activity declares them, and each quoted
    // description must match the field for error messages to point at it.
    target.approve_cc_info_view = Utils.findRequiredView(source, R.id.approve_cc_info_view, "field 'approve_cc_info_view'");
    target.approveCcInfoYsAllLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_info_ys_all_ll, "field 'approveCcInfoYsAllLl'", LinearLayout.class);
    target.approveCcChCcbzLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_ch_ccbz_ll, "field 'approveCcChCcbzLl'", LinearLayout.class);
    target.approve_cc_allowance_tv = Utils.findRequiredViewAsType(source, R.id.approve_cc_allowance_tv, "field 'approve_cc_allowance_tv'", TextView.class);
    target.appPicLayout = Utils.findRequiredViewAsType(source, R.id.app_pic_layout, "field 'appPicLayout'", LinearLayout.class);
    // The image view is the fifth and last click source. Adding another one needs a matching View
    // field, listener hookup and unbind clearing, or its listener keeps the activity reachable.
    view = Utils.findRequiredView(source, R.id.app_pic_img, "field 'appPicImg' and method 'onViewClicked'");
    target.appPicImg = Utils.castView(view, R.id.app_pic_img, "field 'appPicImg'", ImageView.class);
    appPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chuchaiTypeLayout = Utils.findRequiredViewAsType(source, R.id.chuchai_type_layout, "field 'chuchaiTypeLayout'", LinearLayout.class);
    target.chuchaiTypeTv = Utils.findRequiredViewAsType(source, R.id.chuchai_type_tv, "field 'chuchaiTypeTv'", TextView.class);
    // Here the resource id and the field name differ, so renaming either one needs the other side
    // of this line checked, not just a name search.
    target.ygbzLayout = Utils.findRequiredViewAsType(source, R.id.ygbz_cc_layout, "field 'ygbzLayout'", LinearLayout.class);
    target.changeXzbzLyout = Utils.findRequiredViewAsType(source, R.id.change_xzbz_lyout, "field 'changeXzbzLyout'", LinearLayout.class);
    target.approveCcChangeReasonLl = Utils.findRequiredViewAsType(source, R.id.approve_cc_change_reason_ll, "field 'approveCcChangeReasonLl'", LinearLayout.class);
    target.approveOldReasonLl = Utils.findRequiredViewAsType(source, R.id.approve_old_reason_ll, "field 'approveOldReasonLl'", LinearLayout.class);
    target.oldApproveReasonLine = Utils.findRequiredView(source, R.id.old_approve_reason_line, "field 'oldApproveReasonLine'");
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvRouteAddress = Utils.findRequiredViewAsType(source, R.id.tv_route_address, "field 'tvRouteAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    ApproveCcInfoActivity target = this.target;
    // A second unbind on the same instance ends here with IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the nulling below means a nested or repeated unbind during this
    // call also throws instead of running twice.
    this.target = null;

    // Nulling each bound field lets the activity's views be collected even while the activity
    // object itself is still referenced. Reading any of these fields after unbind yields null.
    target.approveInfoTitle = null;
    target.travelManaddgeInfoStatusTv = null;
    target.approveCcAllYsTv = null;
    target.approveCcSurpMoneyYsTv = null;
    target.approveCcProgress = null;
    target.travelManageLine = null;
    target.approveCcStartTv = null;
    target.approveCcYearsEndTv = null;
    target.approveCcInfoYearRl = null;
    target.travelManageV = null;
    target.approveCcMonthStartTv = null;
    target.approveCcMonthTimeEndTv = null;
    target.approveCcMonthRl = null;
    target.approveCcMonthYqReasonTv = null;
    target.travelManagerInfoNoSpLl = null;
    target.travelManagerTitleLl = null;
    target.subffmitRudleTv = null;
    target.approveCcYsChangeNameTv = null;
    target.approveCcYsChangeYsTv = null;
    target.approveCcYsChangeBzTv = null;
    target.approveCcYsChangeAllTv = null;
    target.tapproveCcYsChangeReasonTv = null;
    target.approveCcYsChangeOpenTv = null;
    target.approveCcOldSectionTimeTv = null;
    target.approveCcOldTotalTimeTv = null;
    target.approveCcOldReasonTv = null;
    target.approveCcOldAddressTv = null;
    target.approveCcOldSxbhTv = null;
    target.approveCcOldSxbhLl = null;
    target.approveCcOldXmTv = null;
    target.approveCcOldXmLl = null;
    target.approveCcOldPersonTv = null;
    target.approveCcOldPersonLv = null;
    target.submitRudleTv = null;
    target.approveCcOldYsTv = null;
    target.approveCcOldRddl = null;
    target.approveCcOldClysTv = null;
    target.approveCcOldClbzTv = null;
    target.approveCcOldMoneyTv = null;
    target.approveCcOldRuleTv = null;
    target.approveCcOldRemarksTv = null;
    target.approveCcOldRemarksEd = null;
    target.approveCcOldEtTravelYanqiyuanyin = null;
    target.approveCcOldYqyyLl = null;
    target.approveCcOldNumTv = null;
    target.approveCcOldFoundTimeTv = null;
    target.approveCcOldCloseTv = null;
    target.approveCcYsChangeOldApproveLl = null;
    target.oldTitleTv = null;
    target.approveCcCancelBtn = null;
    target.approveCcConfirmBtn = null;
    target.approveCcInfoBudgetLl = null;
    target.approveCcYqLl = null;
    target.approveCcYsLl = null;
    target.approveBtnSpLl = null;
    target.approve_cc_info_view = null;
    target.approveCcInfoYsAllLl = null;
    target.approveCcChCcbzLl = null;
    target.approve_cc_allowance_tv = null;
    target.appPicLayout = null;
    target.appPicImg = null;
    target.chuchaiTypeLayout = null;
    target.chuchaiTypeTv = null;
    target.ygbzLayout = null;
    target.changeXzbzLyout = null;
    target.approveCcChangeReasonLl = null;
    target.approveOldReasonLl = null;
    target.oldApproveReasonLine = null;
    target.tvStartAddress = null;
    target.tvRouteAddress = null;

    // Listeners are detached after the typed fields are cleared. Each anonymous listener holds the
    // final target, so leaving one on a view would keep the activity reachable from that view.
    // These fields are never null here, because the constructor either set all five or threw.
    approveCcYsChangeOpenTvView.setOnClickListener(null);
    approveCcYsChangeOpenTvView = null;
    approveCcOldCloseTvView.setOnClickListener(null);
    approveCcOldCloseTvView = null;
    approveCcCancelBtnView.setOnClickListener(null);
    approveCcCancelBtnView = null;
    approveCcConfirmBtnView.setOnClickListener(null);
    approveCcConfirmBtnView = null;
    // The last of the five detachments must stay in step with the click sources bound in the
    // constructor, one pair of lines per source.
    appPicImgView.setOnClickListener(null);
    appPicImgView = null;
  }
}

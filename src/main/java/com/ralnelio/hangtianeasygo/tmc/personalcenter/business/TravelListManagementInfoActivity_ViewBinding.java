/*
 * Binds the views of a travel-list detail screen into fields of TravelListManagementInfoActivity,
 * and later releases them, using ButterKnife's Utils helpers. The two-argument constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and stores
 * it on the activity. Six of those views also get a DebouncingOnClickListener that forwards the
 * click to the activity's one onViewClicked(View) handler, which must tell the sources apart by
 * the view it is given. Those six views are also held in this object's own fields so that unbind
 * can detach their listeners. Binding happens once in the constructor and clearing once in unbind,
 * which nulls every field it set and throws on a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class TravelListManagementInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
   * repeated call.
   */
  private TravelListManagementInfoActivity target;

  /**
   * Handles to the views that received click listeners, kept only so unbind can remove each
   * listener; views bound without a listener need no such handle.
   */
  private View view7f081293;

  private View view7f081283;

  private View view7f08128f;

  private View view7f081279;

  private View view7f080d5a;

  private View view7f081284;

  /**
   * Convenience form for use inside the activity itself, delegating to the two-argument
   * constructor.
   */
  @UiThread
  public TravelListManagementInfoActivity_ViewBinding(TravelListManagementInfoActivity target) {
    // Searches the window's decor view, so every id below is looked up across the whole activity
    // layout; the content view must already be set, or the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelListManagementInfoActivity_ViewBinding(final TravelListManagementInfoActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text serves only to name the field in that error.
    target.travelListInfoTitle = Utils.findRequiredViewAsType(source, R.id.travel_list_info_title, "field 'travelListInfoTitle'", TitleView.class);
    target.travelManageInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_info_status_tv, "field 'travelManageInfoStatusTv'", TextView.class);
    target.travelYearsStartTv = Utils.findRequiredViewAsType(source, R.id.travel_years_start_tv, "field 'travelYearsStartTv'", TextView.class);
    target.travelYearsEndTv = Utils.findRequiredViewAsType(source, R.id.travel_years_end_tv, "field 'travelYearsEndTv'", TextView.class);
    target.travelTimeStartTv = Utils.findRequiredViewAsType(source, R.id.travel_time_start_tv, "field 'travelTimeStartTv'", TextView.class);
    target.travelTimeEndTv = Utils.findRequiredViewAsType(source, R.id.travel_time_end_tv, "field 'travelTimeEndTv'", TextView.class);
    target.travelManagePersonRv = Utils.findRequiredViewAsType(source, R.id.travel_manage_person_rv, "field 'travelManagePersonRv'", RecyclerView.class);
    // For a clickable view the lookup and the cast are separate steps, so the same View can be
    // cast into the field, remembered in view7f081293 and given a listener; the message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.travel_manage_section_time_tv, "field 'travelManageSectionTimeTv' and method 'onViewClicked'");
    target.travelManageSectionTimeTv = Utils.castView(view, R.id.travel_manage_section_time_tv, "field 'travelManageSectionTimeTv'", TextView.class);
    view7f081293 = view;
    // The listener drops a click that arrives right after another, so a quick double tap reaches
    // onViewClicked once; p0 is the clicked view, which is how the shared handler knows the
    // source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travelManageTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_total_time_tv, "field 'travelManageTotalTimeTv'", TextView.class);
    target.travelManageReasonTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_reason_tv, "field 'travelManageReasonTv'", TextView.class);
    target.travelManageAddressTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_address_tv, "field 'travelManageAddressTv'", TextView.class);
    target.subPersonTv = Utils.findRequiredViewAsType(source, R.id.sub_person_tv, "field 'subPersonTv'", TextView.class);
    target.travelManagePersonLv = Utils.findRequiredViewAsType(source, R.id.travel_manage_person_lv, "field 'travelManagePersonLv'", MyListView.class);
    target.travelManageRuleTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_rule_tv, "field 'travelManageRuleTv'", TextView.class);
    target.travelManageRemarksTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_remarks_tv, "field 'travelManageRemarksTv'", TextView.class);
    target.travelNumTv = Utils.findRequiredViewAsType(source, R.id.travel_num_tv, "field 'travelNumTv'", TextView.class);
    target.travelFoundTimeTv = Utils.findRequiredViewAsType(source, R.id.travel_found_time_tv, "field 'travelFoundTimeTv'", TextView.class);
    target.travelApprovalTimeTv = Utils.findRequiredViewAsType(source, R.id.travel_approval_time_tv, "field 'travelApprovalTimeTv'", TextView.class);
    // Same pattern for the first of three buttons, each remembered in its own handle and all
    // routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.travel_manage_delay_btn, "field 'travelManageDelayBtn' and method 'onViewClicked'");
    target.travelManageDelayBtn = Utils.castView(view, R.id.travel_manage_delay_btn, "field 'travelManageDelayBtn'", Button.class);
    view7f081283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_manage_reim_btn, "field 'travelManageReimBtn' and method 'onViewClicked'");
    target.travelManageReimBtn = Utils.castView(view, R.id.travel_manage_reim_btn, "field 'travelManageReimBtn'", Button.class);
    view7f08128f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third button; as with the two before it, the handler receives the Button itself and must
    // match it by id or by reference.
    view = Utils.findRequiredView(source, R.id.travel_change_confirm_btn, "field 'travelChangeConfirmBtn' and method 'onViewClicked'");
    target.travelChangeConfirmBtn = Utils.castView(view, R.id.travel_change_confirm_btn, "field 'travelChangeConfirmBtn'", Button.class);
    view7f081279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two EditText fields are bound in this block; unbind only drops the references, so nothing
    // here keeps what the user typed.
    target.travelManageRemarksEd = Utils.findRequiredViewAsType(source, R.id.travel_manage_remarks_ed, "field 'travelManageRemarksEd'", EditText.class);
    target.travelManageMonthRl = Utils.findRequiredViewAsType(source, R.id.travel_manage_month_rl, "field 'travelManageMonthRl'", RelativeLayout.class);
    target.travelManageInfoYearRl = Utils.findRequiredViewAsType(source, R.id.travel_manage_info_year_rl, "field 'travelManageInfoYearRl'", RelativeLayout.class);
    target.travelManager_TitleLl = Utils.findRequiredViewAsType(source, R.id.travel_manager_title_ll, "field 'travelManager_TitleLl'", LinearLayout.class);
    target.manageInfoSxbhLl = Utils.findRequiredViewAsType(source, R.id.manage_info_sxbh_ll, "field 'manageInfoSxbhLl'", LinearLayout.class);
    target.travelManagerYqyyLl = Utils.findRequiredViewAsType(source, R.id.travel_manager_yqyy_ll, "field 'travelManagerYqyyLl'", LinearLayout.class);
    target.travelManageSxbhTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_sxbh_tv, "field 'travelManageSxbhTv'", TextView.class);
    target.edTravelYanqiyuanyin = Utils.findRequiredViewAsType(source, R.id.et_travel_yanqiyuanyin, "field 'edTravelYanqiyuanyin'", EditText.class);
    target.travelManageMoneyTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_money_tv, "field 'travelManageMoneyTv'", TextView.class);
    target.travelManagerInfoNoSpLl = Utils.findRequiredViewAsType(source, R.id.travel_manager_info_no_sp_ll, "field 'travelManagerInfoNoSpLl'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so the field is a plain View and any view type with
    // this id is accepted; topView below is bound the same way.
    target.travelManageLine = Utils.findRequiredView(source, R.id.travel_manage_line, "field 'travelManageLine'");
    // The field name differs from the resource id; the message carries the field name, which is
    // what a missing-view error reports.
    view = Utils.findRequiredView(source, R.id.travel_manage_info_sp_cancel_tv, "field 'travelManagespCancelTv' and method 'onViewClicked'");
    target.travelManagespCancelTv = Utils.castView(view, R.id.travel_manage_info_sp_cancel_tv, "field 'travelManagespCancelTv'", TextView.class);
    view7f081284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.travel_manage_v, "field 'topView'");
    target.travelManageInfoYsxmLl = Utils.findRequiredViewAsType(source, R.id.travel_manage_info_ysxm_ll, "field 'travelManageInfoYsxmLl'", LinearLayout.class);
    target.travelManageInfoYsxmNameTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_info_ysxm_name_tv, "field 'travelManageInfoYsxmNameTv'", TextView.class);
    target.travelClysTv = Utils.findRequiredViewAsType(source, R.id.travel_clys_tv, "field 'travelClysTv'", TextView.class);
    target.travelClbzTv = Utils.findRequiredViewAsType(source, R.id.travel_clbz_tv, "field 'travelClbzTv'", TextView.class);
    target.travelAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.travel_all_money_tv, "field 'travelAllMoneyTv'", TextView.class);
    target.travelManageXmTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_xm_tv, "field 'travelManageXmTv'", TextView.class);
    target.manageInfoXmLl = Utils.findRequiredViewAsType(source, R.id.manage_info_xm_ll, "field 'manageInfoXmLl'", LinearLayout.class);
    target.travelManageChCcbzLl = Utils.findRequiredViewAsType(source, R.id.travel_manage_ch_ccbz_ll, "field 'travelManageChCcbzLl'", LinearLayout.class);
    target.travelManageCcAllowanceTv = Utils.findRequiredViewAsType(source, R.id.travel_manage_cc_allowance_tv, "field 'travelManageCcAllowanceTv'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    // The only ImageView that takes clicks; it shares onViewClicked with the buttons and the
    // cancel text view.
    view = Utils.findRequiredView(source, R.id.pic_img, "field 'picImg' and method 'onViewClicked'");
    target.picImg = Utils.castView(view, R.id.pic_img, "field 'picImg'", ImageView.class);
    view7f080d5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings are lookups only, with no listeners and no handles kept.
    target.chuchaiTypeLayout = Utils.findRequiredViewAsType(source, R.id.chuchai_type_layout, "field 'chuchaiTypeLayout'", LinearLayout.class);
    target.chuchaiTypeTv = Utils.findRequiredViewAsType(source, R.id.chuchai_type_tv, "field 'chuchaiTypeTv'", TextView.class);
    target.travelYgbzLayout = Utils.findRequiredViewAsType(source, R.id.travel_ygbz_layout, "field 'travelYgbzLayout'", LinearLayout.class);
    target.trainManagerReasonLl = Utils.findRequiredViewAsType(source, R.id.train_manager_reason_ll, "field 'trainManagerReasonLl'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvRouteAddress = Utils.findRequiredViewAsType(source, R.id.tv_route_address, "field 'tvRouteAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local and the field cleared before anything else, so a second unbind
    // sees null and throws instead of touching an activity it no longer holds.
    TravelListManagementInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity drops its references to
    // the view tree; a binding added to the constructor needs a matching line in this list.
    target.travelListInfoTitle = null;
    target.travelManageInfoStatusTv = null;
    target.travelYearsStartTv = null;
    target.travelYearsEndTv = null;
    target.travelTimeStartTv = null;
    target.travelTimeEndTv = null;
    target.travelManagePersonRv = null;
    target.travelManageSectionTimeTv = null;
    target.travelManageTotalTimeTv = null;
    target.travelManageReasonTv = null;
    target.travelManageAddressTv = null;
    target.subPersonTv = null;
    target.travelManagePersonLv = null;
    target.travelManageRuleTv = null;
    target.travelManageRemarksTv = null;
    target.travelNumTv = null;
    target.travelFoundTimeTv = null;
    target.travelApprovalTimeTv = null;
    target.travelManageDelayBtn = null;
    target.travelManageReimBtn = null;
    target.travelChangeConfirmBtn = null;
    target.travelManageRemarksEd = null;
    target.travelManageMonthRl = null;
    target.travelManageInfoYearRl = null;
    target.travelManager_TitleLl = null;
    target.manageInfoSxbhLl = null;
    target.travelManagerYqyyLl = null;
    target.travelManageSxbhTv = null;
    target.edTravelYanqiyuanyin = null;
    target.travelManageMoneyTv = null;
    target.travelManagerInfoNoSpLl = null;
    target.travelManageLine = null;
    target.travelManagespCancelTv = null;
    target.topView = null;
    target.travelManageInfoYsxmLl = null;
    target.travelManageInfoYsxmNameTv = null;
    target.travelClysTv = null;
    target.travelClbzTv = null;
    target.travelAllMoneyTv = null;
    target.travelManageXmTv = null;
    target.manageInfoXmLl = null;
    target.travelManageChCcbzLl = null;
    target.travelManageCcAllowanceTv = null;
    target.picLayout = null;
    target.picImg = null;
    target.chuchaiTypeLayout = null;
    target.chuchaiTypeTv = null;
    target.travelYgbzLayout = null;
    target.trainManagerReasonLl = null;
    target.tvStartAddress = null;
    target.tvRouteAddress = null;

    // Listeners are removed from the remembered views because each anonymous listener captures
    // target and would keep the activity reachable from those views; each handle is then nulled as
    // well.
    view7f081293.setOnClickListener(null);
    view7f081293 = null;
    view7f081283.setOnClickListener(null);
    view7f081283 = null;
    view7f08128f.setOnClickListener(null);
    view7f08128f = null;
    view7f081279.setOnClickListener(null);
    view7f081279 = null;
    view7f081284.setOnClickListener(null);
    view7f081284 = null;
    view7f080d5a.setOnClickListener(null);
    view7f080d5a = null;
  }
}

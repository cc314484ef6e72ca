/*
 * Looks up views by resource id under a root view and stores each one in a field of an
 * ApplyNoDetailActivity. unbind() later sets those same fields and the stored activity reference
 * back to null. The binding must be created once, after the activity's layout is in place, and
 * unbound at most once.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ApplyNoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() knows which activity's fields to clear; null means the bindings were
     * already cleared.
     */
    private ApplyNoDetailActivity target;

    @UiThread
    public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id fails instead of leaving the field null, and the
        // error text names the field through the quoted description. The typed variant also casts
        // the view to the given class.
        target.no = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_no, "field 'no'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_name, "field 'name'", TextView.class);
        target.psgs = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_psgs, "field 'psgs'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_date, "field 'date'", TextView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_traffic_lv, "field 'lv1'", ListView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_hotel_lv, "field 'lv2'", ListView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_reason_tv, "field 'reason'", TextView.class);
        // item_hotel and item_traffic use the untyped lookup, so these fields receive a plain View
        // with no cast.
        target.item_hotel = Utils.findRequiredView(source, R.id.apply_no_detail_item_hotel, "field 'item_hotel'");
        target.item_traffic = Utils.findRequiredView(source, R.id.apply_no_detail_item_traffic, "field 'item_traffic'");
        target.mudidi = Utils.findRequiredViewAsType(source, R.id.apply_no_detail_mudidi, "field 'mudidi'", TextView.class);
        target.approvePerson = Utils.findRequiredViewAsType(source, R.id.approvePerson, "field 'approvePerson'", TextView.class);
        target.approveMoney = Utils.findRequiredViewAsType(source, R.id.approveMoney, "field 'approveMoney'", TextView.class);
        target.approveTime = Utils.findRequiredViewAsType(source, R.id.approveTime, "field 'approveTime'", TextView.class);
        target.approveBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_chuchai_beizhu, "field 'approveBeiZhu'", TextView.class);
        // ll_dayin must be a LinearLayout (or subclass) in the layout, or the cast in this lookup
        // fails.
        target.approveDaYin = Utils.findRequiredViewAsType(source, R.id.ll_dayin, "field 'approveDaYin'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom_pass_and_no, "field 'llBottom'", LinearLayout.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_pass, "field 'tvPass'", TextView.class);
        target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_no_pass, "field 'tvNoPass'", TextView.class);
        target.tvApproveStatu = Utils.findRequiredViewAsType(source, R.id.approve_status, "field 'tvApproveStatu'", TextView.class);
        target.llMudidi = Utils.findRequiredViewAsType(source, R.id.ll_mudidi, "field 'llMudidi'", LinearLayout.class);
        target.llChuChaiReason = Utils.findRequiredViewAsType(source, R.id.ll_chuchai_reason, "field 'llChuChaiReason'", LinearLayout.class);
        target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.llApproveTime = Utils.findRequiredViewAsType(source, R.id.ll_approve_time, "field 'llApproveTime'", LinearLayout.class);
        target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyNoDetailActivity target = this.target;
        // A second unbind() call lands here, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call is caught by the check above, even if
        // clearing a field were to fail.
        this.target = null;

        // Nulling each field drops the activity's references to the bound views; any later
        // activity code that reads them gets null.
        target.no = null;
        target.name = null;
        target.psgs = null;
        target.date = null;
        target.lv1 = null;
        target.lv2 = null;
        target.reason = null;
        target.item_hotel = null;
        target.item_traffic = null;
        target.mudidi = null;


        // These fields mirror the constructor's list; a binding added there needs a matching line
        // here, or that field keeps its view after unbinding.
        target.approvePerson = null;
        target.approveMoney = null;
        target.approveTime = null;
        target.approveBeiZhu = null;
        target.approveDaYin = null;
        target.llBottom = null;
        target.tvPass = null;
        target.tvNoPass = null;
        target.tvApproveStatu = null;
        target.llMudidi = null;
        target.llChuChaiReason = null;
        target.llApprove = null;
        target.llMoney = null;
        target.llApproveTime = null;
        target.llBeizhu = null;
    }
}

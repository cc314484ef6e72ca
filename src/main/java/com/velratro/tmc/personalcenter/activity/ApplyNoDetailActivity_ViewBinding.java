/*
 * Binds the twenty-seven views of an application approval detail screen into the activity's
 * fields. These include the pass and no-pass actions, order number and state icon, traveler and
 * route lists, and the trip date, total, applicant, reason and price labels. The title bar, card
 * container, certificate row, expense button and approval-reason list are bound as well. Lookups
 * run once in the constructor against a given root view, and unbind releases every field and the
 * target exactly once.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;

public class ApplyNoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until unbind; unbind uses its null state to reject a
     * repeated call.
     */
    private ApplyNoDetailActivity target;

    @UiThread
    public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target) {
        // Searches from the decor view, so the content view must be set before this runs or every
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target, View source) {
        // Stored before the lookups. If one of them throws, construction fails and no binding is
        // left that would need unbinding.
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // absent or the view has a different class. A renamed or removed layout view is therefore
        // caught at bind time.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom_pass_and_no, "field 'llBottom'", LinearLayout.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_pass, "field 'tvPass'", TextView.class);
        target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_no_pass, "field 'tvNoPass'", TextView.class);
        target.approveLayout = Utils.findRequiredViewAsType(source, R.id.chuchai_order_detail_item_approveStatus, "field 'approveLayout'", LinearLayout.class);
        // MyExpandableListView, MyListView and TitleView are project view classes, and the views
        // at these ids must be instances of them for the type check to pass.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.chuchai_approve_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
        // The layout must use the androidx NestedScrollView class, because the check is against
        // that exact type or its subclasses.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_orderno, "field 'tvOrderNo'", TextView.class);
        // The approval state is bound as an ImageView, so any code showing the state through this
        // field has to work with an image view, not a text view.
        target.ivOrderApproveState = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_state, "field 'ivOrderApproveState'", ImageView.class);
        target.personLv = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_person_lv, "field 'personLv'", MyListView.class);
        target.tvStartArea = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_start_area_tv, "field 'tvStartArea'", TextView.class);
        target.tvEndArea = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_end_area_tv, "field 'tvEndArea'", TextView.class);
        target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_date_tv, "field 'tvTripDate'", TextView.class);
        target.tvTripTotalNum = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_total_num_tv, "field 'tvTripTotalNum'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_approve_date_tv, "field 'tvApplyDate'", TextView.class);
        target.tvApplyPersonName = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_apply_person_name_tv, "field 'tvApplyPersonName'", TextView.class);
        target.tvTripReason = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_reason_tv, "field 'tvTripReason'", TextView.class);
        target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_price, "field 'tvTripPrice'", TextView.class);
        target.tvTripOtherDesc = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_other_item_tv, "field 'tvTripOtherDesc'", TextView.class);
        target.routeLv = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_routes_lv, "field 'routeLv'", MyListView.class);
        // tvExpand is bound to the route arrow id as a TextView, so the arrow in the layout must
        // be a TextView or a subclass of it.
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_route_arrow, "field 'tvExpand'", TextView.class);
        target.llRouteLayout = Utils.findRequiredViewAsType(source, R.id.ll_routes_layout, "field 'llRouteLayout'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TitleView.class);
        target.cardFragmentLayout = Utils.findRequiredViewAsType(source, R.id.card_fragment_layout, "field 'cardFragmentLayout'", FrameLayout.class);
        target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
        // These three ids use camelCase resource names, unlike the snake_case ids above, and the
        // R.id names here must match the layout exactly.
        target.bookExpenseBtn = Utils.findRequiredViewAsType(source, R.id.bookExpenseBtn, "field 'bookExpenseBtn'", Button.class);
        target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
        target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyNoDetailActivity target = this.target;
        // A repeated unbind throws here, which keeps the fields from being cleared twice without
        // notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same twenty-seven fields the constructor set. Adding a field to only one of
        // the two lists leaves a stale view reference after unbind.
        target.llBottom = null;
        target.tvPass = null;
        target.tvNoPass = null;
        target.approveLayout = null;
        target.expandableListView = null;
        target.scrollView = null;
        target.tvOrderNo = null;
        target.ivOrderApproveState = null;
        target.personLv = null;
        target.tvStartArea = null;
        target.tvEndArea = null;
        target.tvTripDate = null;
        target.tvTripTotalNum = null;
        target.tvApplyDate = null;
        target.tvApplyPersonName = null;
        target.tvTripReason = null;
        target.tvTripPrice = null;
        target.tvTripOtherDesc = null;
        target.routeLv = null;
        target.tvExpand = null;
        target.llRouteLayout = null;
        target.topTitle = null;
        target.cardFragmentLayout = null;
        target.llCertificate = null;
        target.bookExpenseBtn = null;
        target.approveReasonRv = null;
        target.approveReasonLayout = null;
    }
}

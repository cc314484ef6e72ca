/*
 * Renders the approval card of the car order detail sheet from a CarOrderDetail's TaxiOrderDetail.
 * onBindViewHolder first shows or hides the card. setData then fills two lists: an expandable list
 * of approvers grouped by MUtils.getApproveMapUtils, and a RecyclerView of approval reasons. When
 * setData returns an adapter, bindView adds an accordion rule so only one approver group stays
 * open. Both helpers are static and work only on the holder passed in, so they read no state of
 * the binder.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.OrderApprovalViewBinder;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.views.MyExpandableListView;
import com.iolll.liubo.niceutil.ValueUtils;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class CarOrderDetailApprovalViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailApprovalViewBinder.ViewHolder> {

    /**
     * Holds the adapter from the most recent bind only. Each bind replaces it, and it is null when
     * that order had no approvals.
     */
    private HotelApprovePersionStateAdapterNew approveAdap;
    private ExpandHelper expandHelper = new ExpandHelper();

    public CarOrderDetailApprovalViewBinder(OnItemAllClickListener<CarOrderDetail> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected CarOrderDetailApprovalViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hotel_item_car_order_detail_approval_bottom_dialog, parent, false);
        return new CarOrderDetailApprovalViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CarOrderDetailApprovalViewBinder.ViewHolder holder, @NonNull CarOrderDetail item) {
        if (ValueUtils.isEmpty(item.getDetailBean().getApprovals()))
            holder.cardView.setVisibility(View.GONE);
        else holder.cardView.setVisibility(View.VISIBLE);
        // setData returns null when there are no approvals, which skips the expand listener below.
        approveAdap = setData(holder, item.getDetailBean());
        if (approveAdap != null) CarOrderDetailApprovalViewBinder.bindView(holder, approveAdap);
    }

    public static void bindView(CarOrderDetailApprovalViewBinder.ViewHolder holder, HotelApprovePersionStateAdapterNew apsa) {
        // Whenever a group opens, every other group is collapsed. For example, with 3 groups,
        // expanding group 1 collapses groups 0 and 2.
        holder.hotelApproveOrderDetailLv.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < apsa.getGroupCount(); i++) {
                if (groupPosition != i) {
                    holder.hotelApproveOrderDetailLv.collapseGroup(i);
                }

            }
        });
    }

    public static HotelApprovePersionStateAdapterNew setData(CarOrderDetailApprovalViewBinder.ViewHolder holder, TaxiOrderDetail orderDetail) {
        // Null or empty approvals return early and leave both lists untouched.
        if (orderDetail.getApprovals() == null || orderDetail.getApprovals().size() <= 0)
            return null;
        HotelApprovePersionStateAdapterNew apsa = new HotelApprovePersionStateAdapterNew(holder.itemView.getContext(), MUtils.getApproveMapUtils(orderDetail.getApprovals()),
                orderDetail.getAppRuleName());
        holder.hotelApproveOrderDetailLv.setAdapter(apsa);
        // Group 0 is opened before bindView attaches the accordion listener, so the first approver
        // group starts expanded.
        holder.hotelApproveOrderDetailLv.expandGroup(0);

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        // The reason list shows two item types, each with its own binder and no click listener.
        adapter.register(ApprovesBean.class, new ApproveReasonViewBinder(null));
        adapter.register(OrderApproval.class, new OrderApprovalViewBinder(null));
        adapter.setItems(items);
        holder.approveReasonRv.setLayoutManager(new LinearLayoutManager(holder.approveReasonRv.getContext()));
        holder.approveReasonRv.setAdapter(adapter);
        // Items are filled only after the adapter and layout manager are set. notifyDataSetChanged
        // at the end is what makes the RecyclerView draw them.
        items.clear();
        items.addAll(ApproveReasonDialogUtil.getApprovalsed(orderDetail.getApprovals()));
        // The helper returns a View visibility constant, which decides whether the reason section
        // is shown.
        holder.approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForOrderApproval(orderDetail.getApprovals()));
        adapter.notifyDataSetChanged();
        return apsa;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotel_approve_order_detail_lv)
        MyExpandableListView hotelApproveOrderDetailLv;
        @BindView(R.id.approveReasonRv)
        RecyclerView approveReasonRv;
        @BindView(R.id.approveReasonLayout)
        LinearLayout approveReasonLayout;
        @BindView(R.id.card5)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

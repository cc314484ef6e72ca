/*
 * Shows the passengers of a car order as an expandable nested list. Each bind creates a new
 * adapter, item list and ExpandHelper. bindView registers the passenger and detail-row binders and
 * ties the helper to that same adapter and list. setData then gives each passenger its child rows
 * and fills the list. Because the static methods take the adapter and items from outside, other
 * screens can reuse the same setup.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendUserViewHolder;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.ExpendOneStringViewHolder;
import net.my.lib.interfaces.OnItemAllClickListener;
import net.my.lib.interfaces.OnItemClick;

/**
 * The passengers of a car order: one row each, opening to its phone, cost centre and project.
 * bindView wires a list to its adapter and opener, setData fills it from an order.
 */
public class CarOrderDetailPSGViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailPSGViewBinder.ViewHolder> {

    public CarOrderDetailPSGViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_order_detail_psg_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        // bindView must run before setData, because bindView hands the items list to the adapter
        // and the helper, and setData then refills that same list in place. A new helper on each
        // bind means no expanded row carries over from the holder's last item.
        bindView(holder, adapter, items, new ExpandHelper());
        holder.recyclerViewExpend.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.recyclerViewExpend.setAdapter(adapter);
        setData(item.getDetailBean(), items, adapter);
    }

    public static void bindView(ViewHolder holder, MultiTypeAdapter adapter, Items items, ExpandHelper expandHelper) {
        // The listener captures the helper, so a tap on a passenger toggles that passenger's
        // position in the adapter and the items set on the helper below.
        adapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {
            @Override
            public void onSet(TaxiOrderCustomer customer, int position) {
                super.onSet(customer, position);
                expandHelper.toggle(position);
            }
        }));
        adapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick<>()));
        // The adapter, the helper and the caller share one Items instance, so setData's clear and
        // refill reach all three.
        adapter.setItems(items);
        expandHelper.setmAdapter(adapter);
        expandHelper.setItems(items);
    }

    /** Rebuilds each passenger's rows (the non-empty ones) and shows the passengers. */
    public static void setData(TaxiOrderDetail detail, Items items, MultiTypeAdapter adapter) {
        // getCustomers must not be null. Rows are rebuilt on each call from the fields that are
        // non-empty now. For example, a mobile number and a cost name with no project give two
        // rows.
        for (TaxiOrderCustomer customer : detail.getCustomers()) {
            ArrayList<ExpendOneStringViewHolder.OneString> rows = new ArrayList<>();
            if (!NiceUtil.isEmpty(customer.getMobile()))
                rows.add(new ExpendOneStringViewHolder.OneString("手机号", customer.getMobile()));
            if (!NiceUtil.isEmpty(customer.getCostName()))
                rows.add(new ExpendOneStringViewHolder.OneString("成本中心", customer.getCostName()));
            if (!NiceUtil.isEmpty(customer.getCostDeptName()))
                rows.add(new ExpendOneStringViewHolder.OneString("项目中心", customer.getCostDeptName()));
            // Child rows are stored on the passenger, and only the passengers themselves go into
            // items.
            customer.setChildren(rows);
        }
        // The list is cleared first so that a second call does not repeat the passengers.
        // notifyDataSetChanged then redraws the whole list.
        items.clear();
        items.addAll(detail.getCustomers());
        adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewExpend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerViewExpend = itemView.findViewById(R.id.recyclerViewExpend);
        }
    }
}

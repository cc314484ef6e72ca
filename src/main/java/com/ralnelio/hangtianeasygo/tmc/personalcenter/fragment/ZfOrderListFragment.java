/*
 * Fragment that lists own-expense orders of one kind in a RecyclerView and shows an empty message
 * naming that kind. The kind travels in the arguments bundle set by the factory, and onCreateView
 * reads it back for the message.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ZfOrderListAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.ZfListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自费订单：the own-expense orders of one kind (火车票, 机票, 出租车, 补助), named under "kind".
 */
public class ZfOrderListFragment extends Fragment {

    /**
     * The adapter is given this same list, so it shows whatever the list holds.
     */
    private final List<ZfListBean> orders = new ArrayList<>();

    /**
     * Use this factory rather than the constructor: the kind sits in the arguments, which the
     * framework keeps when it re-creates the fragment.
     */
    public static ZfOrderListFragment getFuYong(String kind) {
        ZfOrderListFragment fragment = new ZfOrderListFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zf_order_list, container, false);
        RecyclerView rv = view.findViewById(R.id.zf_order_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new ZfOrderListAdapter(R.layout.item_zf_order_list, orders));
        TextView empty = view.findViewById(R.id.zf_order_list_empty);
        // With no arguments or no kind the text falls back to an empty string, giving 暂无自费订单.
        empty.setText("暂无" + (getArguments() != null ? getArguments().getString("kind", "") : "") + "自费订单");
        // Visibility is decided once, when the view is built; later changes to orders do not
        // update it.
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}

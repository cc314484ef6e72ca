/*
 * Shows the per-route price breakdown panel of the plane bottom bar: a RecyclerView whose rows are
 * drawn by BottomPricePlaneRouteViewBinder. Each ViewHolder builds its own MultiTypeAdapter over
 * its own Items list once, at construction. Each onBindViewHolder only refills that list from
 * PlaneBottomBarData and tells the adapter to redraw.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.interfaces.OnItemClick;

public class PlaneBottomShowFilterBarViewBinder extends FilterBarViewBinder<PlaneBottomBarData, PlaneBottomShowFilterBarViewBinder.ViewHolder> {


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_view_filter_plane_bottom_show, null, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneBottomBarData planeBottomBarData) {
        // The list is cleared first so that routes from an earlier bind never linger. When
        // getRoutes() is null, the list stays empty.
        holder.items.clear();
        if (planeBottomBarData.getRoutes() != null) holder.items.addAll(planeBottomBarData.getRoutes());

        // The adapter holds this same list object, so a full refresh is needed after changing the
        // list in place.
        holder.adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.routePricesRecyclerView)
        RecyclerView routePricesRecyclerView;

        /**
         * The adapter and list belong to each holder. They are created before the constructor body
         * runs, so the constructor can wire them together.
         */
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            routePricesRecyclerView = view.findViewById(R.id.routePricesRecyclerView);
            // Auto-measure lets the inner list size itself to its rows inside the panel.
            LinearLayoutManagerX linearLayoutManager = new LinearLayoutManagerX(view.getContext());
            linearLayoutManager.setAutoMeasureEnabled(true);
            routePricesRecyclerView.setLayoutManager(linearLayoutManager);

            adapter.setItems(items);
            // Each PlaneRouteBeanWF item is drawn by BottomPricePlaneRouteViewBinder. The click
            // listener only forwards to the inherited OnItemClick.onClick.
            adapter.register(PlaneRouteBeanWF.class, new BottomPricePlaneRouteViewBinder(new OnItemClick<PlaneRouteBeanWF>() {
                @Override
                public void onClick(PlaneRouteBeanWF data, int position) {
                    super.onClick(data,position);
                }
            }));
            routePricesRecyclerView.setAdapter(adapter);
            // Adds a divider in #E6E6E6 between the route rows.
            routePricesRecyclerView.addItemDecoration(new RecyclerViewDivider(view.getContext(), 0, 1, "#E6E6E6", 0, 0));
        }

    }

}

/*
 * Renders flight rows in a RecyclerView list, showing departure and arrival cities, flight name
 * plus number and the arrival date, with a mark on the selected row. Selection lives in the items:
 * a tap clears select on every SelectModel in the adapter, selects the tapped item, redraws the
 * whole list and then calls the listener given at construction. onBindViewHolder reads isSelect on
 * each bind, so the mark follows the new state after notifyDataSetChanged.
 */
package com.velratro.tmc.usecar.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import com.iolll.liubo.niceutil.NiceUtil;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class TaxiFlightModelViewBinder
        extends BaseClickItemViewBinder<TaxiFlightModel, TaxiFlightModelViewBinder.ViewHolder> {

    public TaxiFlightModelViewBinder(OnItemAllClickListener<TaxiFlightModel> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.hotel_item_taxi_flight_model, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaxiFlightModel item) {
        holder.arrowDataTv.setText(String.format("到达时间   %s", item.getArriveDate()));
        holder.fromCityTv.setText(item.getStartCity());
        holder.toCityTv.setText(item.getEndCity());
        // The two parts are joined with no separator; a null part shows as "null" through string
        // concatenation.
        holder.hangbanTv.setText(item.getFlightName() + item.getFlightNo());
        holder.itemView.setOnClickListener(v -> {
            NiceUtil.forEach(getAdapter().getItems(), o -> {
                // Only adapter items that are SelectModel instances are cleared; other item types
                // are left untouched.
                if (o instanceof SelectModel) ((SelectModel) o).setSelect(false);
            });
            item.setSelect(true);
            getAdapter().notifyDataSetChanged();
            clickListener.onItemClick(item);
        });

        // Visibility is set on every bind so a recycled row drops the mark when its new item is
        // not selected.
        holder.isSelectImg.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;
        @BindView(R.id.to_city_tv)
        TextView toCityTv;
        @BindView(R.id.from_city_tv)
        TextView fromCityTv;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.hangban_tv)
        TextView hangbanTv;
        @BindView(R.id.arrow_data_tv)
        TextView arrowDataTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

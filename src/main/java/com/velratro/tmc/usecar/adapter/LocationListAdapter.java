/*
 * Shows SearchAddressBean places, title over description, and passes a tapped row's position to
 * one optional listener. setDatas swaps the list; a null list shows no rows.
 */
package com.velratro.tmc.usecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.SearchAddressBean;

import java.util.List;

/** The places found by a search (or searched before): name and address; a tap reports its position. */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    public interface OnRvItemClickListener {
        void OnRvItemClick(int position);
    }

    private final LayoutInflater inflater;
    /**
     * The list is kept as given, not copied. setDatas does not notify, so the caller must call
     * notifyDataSetChanged after swapping.
     */
    private List<SearchAddressBean> datas;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnRvItemClickListener listener;

    public LocationListAdapter(Context context, List<SearchAddressBean> datas) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setDatas(List<SearchAddressBean> datas) {
        this.datas = datas;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(inflater.inflate(R.layout.hotel_item_car_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        SearchAddressBean place = datas.get(position);
        holder.nameTv.setText(place.getTitle());
        holder.descTv.setText(place.getDesc());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is clicked, not taken from the bind, so it stays
            // right after rows move. While a row is being removed it can be NO_POSITION (-1).
            if (listener != null)
                listener.OnRvItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be created before any results arrive.
        return datas == null ? 0 : datas.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView descTv;

        LocationViewHolder(View view) {
            super(view);
            // Both text views are looked up once per holder and reused each time it is bound.
            nameTv = view.findViewById(R.id.car_place_name_tv);
            descTv = view.findViewById(R.id.car_place_desc_tv);
        }
    }
}

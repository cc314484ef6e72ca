/*
 * RecyclerView adapter for address search results: each SearchAddressBean row shows a title, a
 * description and an icon. The icon depends on a type flag set from outside, and a tap on a row
 * reports that row's position to the registered listener. setDatas and setType only change fields,
 * so the caller decides when the list is redrawn.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;

import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {
    private List<SearchAddressBean> lists;
    private OnRvItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * 0 selects the local-location icon; any other value selects the history/time icon.
     */
    private int mtyps = 0;

    /**
     * Only stores the value; rows already bound change only after the next rebind.
     */
    public void setType(int type) {
        mtyps = type;
    }


    public LocationListAdapter(Context context, List<SearchAddressBean> pois) {
        this.context = context;
        lists = pois;
        inflater = LayoutInflater.from(context);
    }



    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger
     * notifyDataSetChanged for the change to show.
     */
    public void setDatas(List<SearchAddressBean> pois) {
        this.lists = pois;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_address_location, parent, false);
        return new LocationViewHolder(view);
    }

    /**
     * The size check skips binding when the list is empty. The click handler captures the position
     * at bind time, and nothing happens on tap if no listener is set.
     */
    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        if (lists.size() > 0) {
            SearchAddressBean poiItem = lists.get(position);
            holder.tvLocationName.setText(poiItem.getTitle());
            holder.tvLocationDetil.setText(poiItem.getDesc());
            if (mtyps == 0) {
                holder.mItemSearchImg.setImageResource(R.mipmap.icon_commute_local);
            } else {
                holder.mItemSearchImg.setImageResource(R.mipmap.icon_car_times);
            }

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnRvItemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a RecyclerView attached before any data arrives shows
        // nothing instead of failing.
        return lists != null ? lists.size() : 0;
    }


    class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView tvLocationName;
        TextView tvLocationDetil;
        LinearLayout llItem;
        ImageView mItemSearchImg;

        public LocationViewHolder(View itemView) {
            super(itemView);
            tvLocationName = itemView.findViewById(R.id.item_search_title);
            tvLocationDetil = itemView.findViewById(R.id.item_search_deatil);
            llItem = itemView.findViewById(R.id.ll_item);
            mItemSearchImg = itemView.findViewById(R.id.item_search_img);
        }
    }

    /**
     * RecyclerView条目click
     */
    public interface OnRvItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void OnRvItemClick(int position);
    }
}

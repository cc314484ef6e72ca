/*
 * Shows train legs in a RecyclerView, filling each item_add_train_rv row with a CrmAppformTravel's
 * departure city, arrival city and start time. Taps on those texts go to the registered
 * OnTrainTextViewClickListener with the bound position and a field index (0 departure, 1 arrival,
 * 2 time). The delete image removes the entry from the shared list directly and notifies the
 * adapter. setRefreshDatas only swaps the list reference, so the caller has to notify the adapter
 * afterwards for the new items to appear.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformTravel;

import java.util.List;

/**
 * 新增列车出行Adapter
 */
public class ApplyAddTrainRvAdapter extends RecyclerView.Adapter<ApplyAddTrainRvAdapter.ViewHolder> {

    private Context context;
    private List<CrmAppformTravel> lists;
    private LayoutInflater inflater;
    /**
     * Optional; when null, taps on the city and time texts are ignored.
     */
    private OnTrainTextViewClickListener listener;
    private onDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 编写回调接口
     */
    public interface onDeleteClickListener {
        /**
         * 删除第几个
         */
        void onDeleteSizi(int shizi);
    }

    public void setOnTrainTextViewClickListener(OnTrainTextViewClickListener onTrainTextViewClickListener) {
        this.listener = onTrainTextViewClickListener;
    }

    /**
     * Keeps the caller's list by reference, so deletions made here are seen by the caller; the
     * inflater is created once from the context.
     */
    public ApplyAddTrainRvAdapter(Context context, List<CrmAppformTravel> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * No notify call happens here; without one from the caller the RecyclerView keeps showing the
     * old item count and contents.
     */
    public void setRefreshDatas(List<CrmAppformTravel> carlist) {
        this.lists = carlist;
    }

    @NonNull
    @Override
    public ApplyAddTrainRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attaching to the RecyclerView itself.
        return new ViewHolder(inflater.inflate(R.layout.item_add_train_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyAddTrainRvAdapter.ViewHolder holder, final int position) {
        // position is the value at bind time; every listener below captures this value rather than
        // looking it up when tapped.
        CrmAppformTravel crmPlan = lists.get(position);

        holder.tvStartCityName.setText(crmPlan.getBegincityname());
        holder.tvEndCityName.setText(crmPlan.getStopcityname());
        holder.tvStartTime.setText(crmPlan.getBegintime());

        // 设置item子控件点击事件
        holder.tvStartCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Index 0 marks the departure city; 1 and 2 below mark the arrival city and
                    // the start time.
                    listener.onContent(position, 0);
                }
            }
        });
        holder.tvEndCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContent(position, 1);
                }
            }
        });

        holder.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContent(position, 2);
                }
            }
        });

        holder.itemDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check skips removal for a position that no longer falls inside the
                // list; with 3 entries left, a tap carrying position 3 does nothing.
                if (position >= 0 && position < lists.size()) {
                    lists.remove(position);
                    // notifyItemRemoved asks for the removal of that single item, and the full
                    // notifyDataSetChanged after it rebinds all rows so each listener captures its
                    // new position.
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items.
        return lists != null ? lists.size() : 0;
    }


    /**
     * Looks up the row's views once when the holder is created; RecyclerView then reuses the
     * holder across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStartCityName;
        TextView tvEndCityName;
        TextView tvStartTime;
        TextView itemAddNumTv;
        ImageView itemDeleteImg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStartCityName = itemView.findViewById(R.id.tv_apply_start_city_name);
            tvEndCityName = itemView.findViewById(R.id.tv_apply_end_city_name);
            tvStartTime = itemView.findViewById(R.id.tv_add_plane_time);
            // The delete control here is an ImageView, found by its own id in item_add_train_rv.
            itemDeleteImg = itemView.findViewById(R.id.add_plane_delete_img);
        }
    }

    /**
     * 编写回调接口
     */
    public interface OnTrainTextViewClickListener {
        /**
         * 文本内容
         *
         * @param position 位置
         * @param where    那个文本控件被点击
         */
        void onContent(int position, int where);
    }
}

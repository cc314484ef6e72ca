/*
 * Feeds a RecyclerView with hotel stays from a list of CrmAppformHotel, each row showing check-in
 * date, check-out date and city. The adapter stores the caller's list reference, so the row's
 * delete icon removes entries from that same list. Taps on the dates and the city reach a single
 * listener as a position plus a field code, and the caller does the editing. After swapping in a
 * new list through setRefreshDatas, the caller must call a notify method itself before the screen
 * changes.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformHotel;

import java.util.List;

public class ApplyAddHotelRvAdapter extends RecyclerView.Adapter<ApplyAddHotelRvAdapter.ViewHolder> {
    private AppCompatActivity context;
    private List<CrmAppformHotel> lists;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the date and city fields do nothing.
     */
    private ApplyAddHotelRvAdapter.OnHotelTextViewClickListener listener;

    public void setOnDeleteClickListener(ApplyAddHotelRvAdapter.onDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    private ApplyAddHotelRvAdapter.onDeleteClickListener mOnDeleteClickListener;

    public void setOnHotelTextViewClickListener(ApplyAddHotelRvAdapter.OnHotelTextViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is 0 for check-in time, 1 for check-out time and 2 for city.
     */
    public interface OnHotelTextViewClickListener {
        void onContent(int position, int type);
    }

    public interface onDeleteClickListener {
        void onDeleteSizi(int position);
    }

    /**
     * Only the inflater derived from the activity is used in this class.
     */
    public ApplyAddHotelRvAdapter(AppCompatActivity context, List<CrmAppformHotel> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    // 更新 lists，不主动刷新UI
    public void setRefreshDatas(List<CrmAppformHotel> lists) {
        this.lists = lists;
    }


    @Override
    public ApplyAddHotelRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_add_hotel_rv, parent, false);
        return new ApplyAddHotelRvAdapter.ViewHolder(view);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so each bind only sets text
     * and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStartTime; //入住时间
        TextView tvEndTime;  //离店时间
        TextView tvCityName; //城市名
        ImageView itemDeleteImg; //删除
        public ViewHolder(View itemView) {
            super(itemView);
            tvStartTime = itemView.findViewById(R.id.tv_apply_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_apply_end_time);
            tvCityName = itemView.findViewById(R.id.tv_add_hotel_city);
            itemDeleteImg = itemView.findViewById(R.id.add_plane_delete_img);
        }
    }

    /**
     * Every bind replaces all four click listeners, so they hold the position from this holder's
     * latest bind.
     */
    @Override
    public void onBindViewHolder(final ApplyAddHotelRvAdapter.ViewHolder holder, final int position) {

        //获取数据

        final CrmAppformHotel addPlane = lists.get(position);
        //设置
        holder.tvStartTime.setText(addPlane.getStarttime()); //入住时间
        holder.tvEndTime.setText(addPlane.getEndtime()); //离店时间
        holder.tvCityName.setText(addPlane.getCityname());//城市名

        //点击时回调位置和类型
        holder.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 0);
            }
        });
        holder.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 1);
            }
        });

        holder.tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 2);
            }
        });

        holder.itemDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除数据并且刷新RecyclerView
                if (position >= 0 && position < lists.size()) {
                    lists.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return lists != null ? lists.size() : 0;

    }
}

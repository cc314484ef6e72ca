/*
 * Feeds a RecyclerView with travel legs from a list of CrmAppformTravel, each row showing
 * departure city, arrival city and departure time. The adapter stores the caller's list reference,
 * so the row's delete icon removes entries from that same list. Taps on the three fields reach a
 * single listener as a position plus a field code, and the caller does the editing. After swapping
 * in a new list through setRefreshDatas, the caller must call a notify method itself before the
 * rows change.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformTravel;

import java.util.List;

public class ApplyAddPlaneRvAdapter extends RecyclerView.Adapter<ApplyAddPlaneRvAdapter.ViewHolder> {
    private Context context;
    private List<CrmAppformTravel> lists;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the three fields do nothing.
     */
    private ApplyAddPlaneRvAdapter.OnTextViewClickListener listener;

    public void setOnDeleteClickListener(ApplyAddPlaneRvAdapter.onDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    private ApplyAddPlaneRvAdapter.onDeleteClickListener mOnDeleteClickListener;

    public void setOnTextViewClickListener(ApplyAddPlaneRvAdapter.OnTextViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is 0 for departure city, 1 for arrival city and 2 for departure time.
     */
    public interface OnTextViewClickListener {
        void onContent(int position, int type);
    }

    public interface onDeleteClickListener {
        void onDeleteSizi(int position);
    }

    /**
     * Only the inflater derived from this context is used in this class.
     */
    public ApplyAddPlaneRvAdapter(Context context, List<CrmAppformTravel> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    // 更新 lists，不主动刷新UI
    public void setRefreshDatas(List<CrmAppformTravel> lists) {
        this.lists = lists;
    }


    @Override
    public ApplyAddPlaneRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_add_plane_rv, parent, false);
        return new ApplyAddPlaneRvAdapter.ViewHolder(view);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so each bind only sets text
     * and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvStartCityName; //开始城市名
        TextView tvEndCityName;  //到达城市名字
        TextView tvStartTime; //开始时间
        ImageView itemDeleteImg; //删除

        public ViewHolder(View itemView) {
            super(itemView);
            tvStartCityName = itemView.findViewById(R.id.tv_apply_start_city_name);
            tvEndCityName = itemView.findViewById(R.id.tv_apply_end_city_name);
            tvStartTime = itemView.findViewById(R.id.tv_add_plane_time);
            itemDeleteImg =  itemView.findViewById(R.id.add_plane_delete_img);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ApplyAddPlaneRvAdapter.ViewHolder holder, final int position) {

        //获取数据

        final CrmAppformTravel addPlane = lists.get(position);
        //设置
        holder.tvStartCityName.setText(addPlane.getBegincityname()); //出发城市名字
        holder.tvEndCityName.setText(addPlane.getStopcityname()); //到达城市名字
        holder.tvStartTime.setText(addPlane.getBegintime());//出发时间

        //点击时回调位置和类型
        holder.tvStartCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 0);
            }
        });
        holder.tvEndCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 1);
            }
        });

        holder.tvStartTime.setOnClickListener(new View.OnClickListener() {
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

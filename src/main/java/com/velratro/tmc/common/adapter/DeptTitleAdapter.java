/*
 * Shows a trail of department titles in a RecyclerView. Every entry except the last is drawn in
 * color_26b713 with an arrow, and the last one in color_444 with no arrow. Clicking an entry hands
 * its view, bean and position to the OnTitleItemClickListener. refreshTitleDatas only swaps the
 * list reference, so the caller must notify the adapter afterwards for the rows to redraw.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.DeptTitleBean;

import java.util.List;

public class DeptTitleAdapter extends RecyclerView.Adapter<DeptTitleAdapter.ViewHolder> {
    private List<DeptTitleBean> lists;
    private Context context;
    private LayoutInflater inflater;
    private OnTitleItemClickListener mListener;

    public DeptTitleAdapter(Context context, List<DeptTitleBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    public void refreshTitleDatas(List<DeptTitleBean> lists) {
        this.lists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hotel_item_dept_title_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.depttitleNameTv.setText(lists.get(position).getTitleName());
        // Checks for the last item. For example, with three titles, positions 0 and 1 get the
        // arrow and color_26b713, and position 2 gets color_444 and no arrow.
        if ((position + 1) == lists.size()) {
            holder.depttitleIv.setVisibility(View.GONE);
            holder.depttitleNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_444));
        } else {
            holder.depttitleIv.setVisibility(View.VISIBLE);
            holder.depttitleNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_26b713));
        }
        // The listener is replaced on each bind, so it reports the bean at the position this
        // holder was last bound to. With no listener set, clicks do nothing.
        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(holder.llClick, lists.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, but onBindViewHolder indexes it directly once the count is
        // above zero.
        return lists != null ? lists.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView depttitleNameTv;
        ImageView depttitleIv;
        LinearLayout llClick;

        public ViewHolder(View itemView) {
            super(itemView);
            depttitleNameTv = itemView.findViewById(R.id.dept_title_name);
            depttitleIv = itemView.findViewById(R.id.dept_title_arrow);
            llClick = itemView.findViewById(R.id.title_ll_click);
        }
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnTitleItemClickListener {
        void onItemClickListener(View v, DeptTitleBean deptTitleBean, int position);
    }
}

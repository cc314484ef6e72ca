/*
 * Shows the progress log of a business request as a RecyclerView timeline, one entry per
 * BsinessProcessDetail.DataBean. onCreateViewHolder inflates an item and JobProcessViewHolder
 * looks up its five views once. onBindViewHolder then fills them for each position, marking
 * entries whose log type is "完工" with a green dot and all others with a gray one.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.BsinessProcessDetail;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: JobProcessAdapter
 * @Description: 适配器：业务办理进度查询
 *
 */
public class JobProcessAdapter extends RecyclerView.Adapter<JobProcessAdapter.JobProcessViewHolder> {

    /**
     * Never null after construction, so getItemCount and onBindViewHolder can read it without
     * checks.
     */
    private List<BsinessProcessDetail.DataBean> mData;

    public JobProcessAdapter(List<BsinessProcessDetail.DataBean> mData) {
        // A null list is replaced by an empty one, which makes the adapter show no items instead
        // of failing in getItemCount.
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = mData;
        }
    }

    @Override
    public JobProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate is called with a null root, so the item view is created without layout
        // params from the RecyclerView.
        JobProcessViewHolder holder = new JobProcessViewHolder(View.inflate(parent.getContext(), R.layout.item_job_process, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(JobProcessViewHolder holder, int position) {
        // TextUtils.equals accepts null on either side; a null log type simply falls to the gray
        // indicator.
        if (TextUtils.equals("完工", mData.get(position).vcLogType)) {
            holder.ivIndicator.setImageResource(R.drawable.bg_circle_green);
        } else {
            holder.ivIndicator.setImageResource(R.drawable.bg_circle_gray);
        }
        // dtLog is set as is, so whatever text the data carries is what the timeline shows.
        holder.tvTime.setText(mData.get(position).dtLog);
        holder.tvNode.setText("部门节点：" + mData.get(position).vcDept);
        holder.tvContent.setText("操作内容：" + mData.get(position).vcLogInfo);
        holder.tvType.setText("操作类型：" + mData.get(position).vcLogType);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder resolves its views once, when it is created; onBindViewHolder only updates their
     * content on each reuse.
     */
    public static class JobProcessViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIndicator;
        TextView tvTime;
        TextView tvNode;
        TextView tvType;
        TextView tvContent;

        public JobProcessViewHolder(View itemView) {
            super(itemView);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNode = itemView.findViewById(R.id.tv_node);
            tvType = itemView.findViewById(R.id.tv_type);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}

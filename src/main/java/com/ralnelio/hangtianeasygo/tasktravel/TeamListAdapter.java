/*
 * Binds each team-join application to a list row showing the applicant's name, the formatted apply
 * time and a coloured review status. Rows come from the list passed to the constructor and from
 * later replaceData or addData calls.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NeedDealBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<NeedDealBean.ListBean, BaseViewHolder> {

    public TeamListAdapter(int layoutResId, @Nullable List<NeedDealBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedDealBean.ListBean item) {
        // Appends a fixed "applied to join the team" suffix to the applicant name.
        helper.setText(R.id.approve_team_name, item.getApplicantName() + "申请入队");
        helper.setText(R.id.approve_time_tv, "申请时间: " + TimeUtils.getYYMMDDmmByTimeStamp(item.getApplyTime()));
        TextView viewById = helper.getView(R.id.task_approve_status);
        // Status 0 shows as pending and 1 as approved. Any other value, including unexpected ones,
        // falls through to the rejected text and red colour.
        if (item.getStatus() == 0) {
            viewById.setText("待审核");
            viewById.setTextColor(mContext.getResources().getColor(R.color.travel_colors_66));
        } else if (item.getStatus() == 1) {
            viewById.setText("审核通过");
            viewById.setTextColor(mContext.getResources().getColor(R.color.task_green_status));
        } else {
            viewById.setText("已驳回");
            viewById.setTextColor(mContext.getResources().getColor(R.color.travel_colors_red_f7));
        }
    }
}

/*
 * Shows each approver entry as one row of a vertical timeline. convert() sets a prefixed name,
 * picks a status icon from the entry's status code, and shows or hides the connector views by row
 * position. Position checks use the adapter's current data list, so rows are judged against the
 * list as it stands at bind time.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class ApproverInfoAdapter extends BaseQuickAdapter<ApproverInfoBean.CrmAppformBean.ApprovesBean, BaseViewHolder> {

    /**
     * The constructor's list; convert() uses the adapter's current data to find the last row.
     */
    private List<ApproverInfoBean.CrmAppformBean.ApprovesBean> mdata;

    public ApproverInfoAdapter(int layoutResId, @Nullable List<ApproverInfoBean.CrmAppformBean.ApprovesBean> data) {
        super(layoutResId, data);

        mdata = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproverInfoBean.CrmAppformBean.ApprovesBean item) {

        // The prefix depends only on whether the name contains a slash: "A/B" gets the first
        // prefix and a plain name gets the second.
        helper.setText(R.id.item_approve_name_tv, (item.getName().contains("/") ? "或批人 " : "审批人 ") + item.getName());

        View topView = helper.getView(R.id.top_line);
        View lineView = helper.getView(R.id.item_approve_line_v);
        ImageView statusImg = helper.getView(R.id.delay_status_img);
        View lineUpView = helper.getView(R.id.item_approve_line_up_v);

        if (item.getStatus() == 2) {
            statusImg.setImageResource(R.mipmap.icon_failed_to_pass);
        } else if (item.getStatus() == 0) {
            statusImg.setImageResource(R.mipmap.icon_grey_check_false);
        } else {
            statusImg.setImageResource(R.mipmap.icon_person_check_ture);
        }

        if (helper.getLayoutPosition() == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }

        // With three rows, row 2 hides both lines. Rows 0 and 1 show the lower line and keep the
        // upper one INVISIBLE, so it still takes layout space.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
            lineUpView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            lineUpView.setVisibility(View.INVISIBLE);
        }

    }
}

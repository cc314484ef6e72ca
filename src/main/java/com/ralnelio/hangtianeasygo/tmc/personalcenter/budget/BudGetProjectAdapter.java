/*
 * Renders each budget record as a row showing its available balance and name, and gives the row
 * the user picked a highlighted background. When the activity has set status to 1, rows whose
 * balance is below the total passed in at construction are greyed and their container is disabled;
 * otherwise rows stay black and enabled. The activity supplies the status after each
 * budget-subject response, and the selection flags live on the records themselves.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.budget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;

import java.util.List;

public class BudGetProjectAdapter extends BaseQuickAdapter<BudgetProjectBean.RecordsBean, BaseViewHolder> {

    /**
     * The total as a string, fixed at construction and parsed into mBugTotal on each bind.
     */
    private final String mBudgetTotal;
    private int mStatus;
    /**
     * Stays 0 while mBudgetTotal is null or empty; 0 is then greater than a balance only if that
     * balance is negative, so rows stay enabled.
     */
    private int mBugTotal; //预算总额度

    public BudGetProjectAdapter(int item, @Nullable List<BudgetProjectBean.RecordsBean> dataList, String budgetTotal) {
        super(item, dataList);
        this.mBudgetTotal = budgetTotal;

    }

    /**
     * Read on every bind, so the activity sets it before it changes the data, and the new rows
     * then use it.
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, BudgetProjectBean.RecordsBean item) {

        TextView budgetText = helper.getView(R.id.item_budget_money_tv); //剩余金额

        LinearLayout budgetLl = helper.getView(R.id.budget_ll);


        if (!StringUtils.isEmpty(mBudgetTotal)) {
            mBugTotal = StringToUtils.stringToInt(mBudgetTotal);
        }

        // A record with a balance shows the balance text and the budget name. Colour and enabled
        // state are set in every branch below because row views are reused.
        if (item.getBudgetBalance() != null) {

            budgetText.setVisibility(View.VISIBLE);
            budgetText.setText("可用¥" + item.getBudgetBalance());
            helper.setText(R.id.item_budget_name_tv, item.getBudgetName());

            if (mStatus == 1) {
                // For example, if the total parses to 500 and the balance to 300, then 500 > 300
                // and the row is greyed and disabled; a balance of 500 or more keeps it black and
                // enabled.
                if (mBugTotal > StringToUtils.stringToInt(item.getBudgetBalance())) {
                    budgetText.setTextColor(this.mContext.getResources().getColor(R.color.travel_colors_black_d5));
                    helper.setTextColor(R.id.item_budget_name_tv, this.mContext.getResources().getColor(R.color.travel_colors_black_d5));
                    budgetLl.setEnabled(false);
                } else {
                    budgetText.setTextColor(this.mContext.getResources().getColor(R.color.black333));
                    helper.setTextColor(R.id.item_budget_name_tv, this.mContext.getResources().getColor(R.color.black333));
                    budgetLl.setEnabled(true);
                }
            } else {
                budgetText.setTextColor(this.mContext.getResources().getColor(R.color.black333));
                helper.setTextColor(R.id.item_budget_name_tv, this.mContext.getResources().getColor(R.color.black333));
                budgetLl.setEnabled(true);
            }
        } else {
            // A row without a balance is labelled by its project name instead.
            helper.setText(R.id.item_budget_name_tv, item.getProjectName());
        }


        // The background is set on every bind from the record's flag, so a reused row never keeps
        // an older selection.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.budget_ll, R.drawable.bus_item_bg_slect_shap);
        } else {
            helper.setBackgroundRes(R.id.budget_ll, R.drawable.bus_item_bg_shap);
        }

    }
}

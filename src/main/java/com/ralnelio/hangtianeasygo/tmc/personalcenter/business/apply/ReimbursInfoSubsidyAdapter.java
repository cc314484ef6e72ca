/*
 * Binds reimbursement subsidy entries into list rows, showing the subsidy name, standard amount,
 * day count and total with a currency sign. Which day-count widgets are visible depends on the
 * status and trip flag fixed at construction and on each entry's subsidyType. An editable quantity
 * is reported back through OnUnitEtChangeListener when Enter is pressed.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

class ReimbursInfoSubsidyAdapter extends BaseQuickAdapter<DetailListBean, BaseViewHolder> {
    /**
     * Both flags are fixed at construction, so showing rows with other values needs a new adapter.
     */
    private  int bxStatus;//报销状态
    private  int mMIslist;//是否是行程

    public ReimbursInfoSubsidyAdapter(int layoutResId, @Nullable List<DetailListBean> data,int bxStatus,int mMIslist) {
        super(layoutResId, data);
        this.bxStatus=bxStatus;
        this.mMIslist=mMIslist;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailListBean item) {
        LinearLayout numLl = helper.getView(R.id.num_ll);//非天数布局
        TextView numSubsidyDayTv = helper.getView(R.id.num_subsidy_day_tv);//非天数
        TextView itemReimSubsidyDayTv = helper.getView(R.id.item_reim_subsidy_day_tv);//天数

        EditText   unitEt = helper.getView(R.id.item_reim_subsidy_day_ed);//单位
        // Only status 1 can hide the quantity block. For example, bxStatus 1 with mMIslist 0 hides
        // numLl and shows the plain day text. bxStatus 2, or bxStatus 1 with mMIslist 1, shows
        // numLl and hides the plain text.
        if(bxStatus!=1){
            //状态非带审批    非天数  要显示
            numLl.setVisibility(View.VISIBLE);
            numSubsidyDayTv.setVisibility(View.GONE);
        }else {

            if(mMIslist==1){
                numLl.setVisibility(View.VISIBLE);
                numSubsidyDayTv.setVisibility(View.GONE);
            }else {
                numLl.setVisibility(View.GONE);
                numSubsidyDayTv.setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.subsidy_type_tv, item.getSubsidyName());
        helper.setText(R.id.subsidy_standard_tv,"\u00a5" + item.getAmount());
        // The day count goes to all three day widgets, so whichever one the visibility rules leave
        // showing holds the same value.
        helper.setText(R.id.item_reim_subsidy_day_tv,item.getDays()+ "");
        helper.setText(R.id.item_reim_all_money_tv,"\u00a5" + item.getTotalAmount());
        helper.setText(R.id.item_reim_subsidy_day_ed,item.getDays()+ "");
        numSubsidyDayTv.setText(item.getDays()+ "");
        // Taps on the reduce and add controls go to the adapter's item-child click listener; this
        // class does not handle them.
        helper.addOnClickListener(R.id.item_info_reduce_tv);
        helper.addOnClickListener(R.id.item_info_add_tv);



        if(item.getSubsidyType()==1){
            itemReimSubsidyDayTv.setVisibility(View.VISIBLE);
            unitEt.setVisibility(View.GONE);
        }else {
            itemReimSubsidyDayTv.setVisibility(View.GONE);
            unitEt.setVisibility(View.VISIBLE);
        }

        // The listener is attached again on every bind because rows are recycled. The position is
        // read when the key arrives, so it names the row shown at that moment. Returning false
        // leaves the key event to the default handling.
        unitEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String content = unitEt.getText().toString();
                    onUnitEtChangeListener.change(helper.getAdapterPosition(),content);
                    //隐藏键盘
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(unitEt.getWindowToken(), 0);
                }
                return false;
            }
        });

    }

    private OnUnitEtChangeListener onUnitEtChangeListener ;


    public interface OnUnitEtChangeListener{
        void change(int index,String content);
    }

    public void setOnUnitEtChangeListener(OnUnitEtChangeListener onUnitEtChangeListener) {
        this.onUnitEtChangeListener = onUnitEtChangeListener;
    }
}

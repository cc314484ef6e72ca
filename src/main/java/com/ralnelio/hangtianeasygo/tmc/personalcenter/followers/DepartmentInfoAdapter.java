/*
 * Shows UserBean people in a list whose layout the caller chooses. Each row shows a checkbox, a
 * name, a certificate number and a status label. The checkbox mirrors the bean's checked flag, and
 * the label shows pass or fail from checkStatus. The fromType given at construction decides for
 * every row whether that label is visible.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

public class DepartmentInfoAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind; only the exact value "train" makes
     * status labels visible.
     */
    private String mFromType;

    public DepartmentInfoAdapter(int layoutResId, @Nullable List<UserBean> data,String fromType) {
        super(layoutResId, data);
        this.mFromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        CheckBox checkBox = helper.getView(R.id.item_department_person_info_cb);
        TextView tv_status = helper.getView(R.id.person_info_status_tv);
        // Both branches set the checkbox explicitly because BaseQuickAdapter reuses view holders,
        // and a recycled row would otherwise keep the previous item's tick.
        if(item.isChecked()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        helper.setText(R.id.person_info_name_tv, item.getName());
        // The certificate number is shown only after passing through MUtils.setDatasFormat, not as
        // raw text.
        helper.setText(R.id.person_info_cid_tv, MUtils.setDatasFormat(item.getCertno()));
        // A checkStatus of 1 gives a red "not passed" label; any other value, including 0, gives a
        // green "passed" label.
        if(item.getCheckStatus()==1){
            tv_status.setText("(未通过)");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.travel_colors_red_f7));
        }else{
            tv_status.setText("(已通过)");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_green_38));
        }
        // A null or empty fromType, or any value other than "train", hides the label with GONE so
        // it takes no space.
        if(!StringUtils.isEmpty(mFromType)&&mFromType.equals("train")){
            tv_status.setVisibility(View.VISIBLE);
        }else{
            tv_status.setVisibility(View.GONE);
        }
    }
}

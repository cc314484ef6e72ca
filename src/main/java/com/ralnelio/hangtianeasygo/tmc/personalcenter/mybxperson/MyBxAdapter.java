/*
 * Binds each reimbursement-person entry into a row showing name, mobile and company code. Taps on
 * a row's delete view go to the listener registered with setOnDeleteClickListener, along with the
 * row's layout position.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;

import java.util.List;

public class MyBxAdapter extends BaseQuickAdapter<DefaultBxPersonBean.ListBean, BaseViewHolder> {

    private OnDeleteClickLister mDeleteClickListener;

    public MyBxAdapter(int layoutResId, @Nullable List<DefaultBxPersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultBxPersonBean.ListBean bean) {
        // Type 1 shows the bare name, and every other type gets the "(临时)" (temporary) suffix.
        if (bean.getIsType() == 1) {
            //默认报销人且是不可删除
            helper.setText(R.id.item_my_bx_name_tv, bean.getName());
        } else {
            helper.setText(R.id.item_my_bx_name_tv, bean.getName() + "(临时)");
        }
        helper.setText(R.id.item_my_bx_phone_tv, bean.getMobile())
                .setText(R.id.item_my_bx_company_tv, bean.getCompanyCode())
        ;
        View delete = helper.getView(R.id.tv_delete);
        // The tag is rewritten on every bind, so a recycled view reports the position of the row
        // it shows now, not the one it was first bound to.
        delete.setTag(helper.getLayoutPosition());
        // The listener is attached only once per view and reads the tag at click time, so later
        // binds need not replace it.
        if (!delete.hasOnClickListeners()) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener has been registered, taps on delete are ignored.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

}

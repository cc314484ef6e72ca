/*
 * Shows a partial-shadow popup with reimbursement amount lists, a close icon, and a 补助标准 link that
 * opens an explanatory message dialog. ButterKnife binds the views in onCreate, so the bound
 * fields are null until then. The nested adapter renders ReimCountMoneyBean rows in two forms,
 * chosen by a type flag.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.ReimCountMoneyBean;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class BottomBxAllMoneyPup extends PartShadowPopupView {

    @BindView(R.id.pup_close_img)
    ImageView pupCloseImg;
    @BindView(R.id.pup_bx_money_rv)
    RecyclerView pupBxMoneyRv;
    @BindView(R.id.pup_bx_bz_stand_tv)
    TextView pupBxBzStandTv;
    @BindView(R.id.pup_bx_bz_money_rv)
    RecyclerView pupBxBzMoneyRv;


    /**
     * Passed to the 补助标准 dialog builder; the constructor notes explain when it can be null.
     */
    private AppCompatActivity mActivity;
    private Context mContext;

    private List<ReimCountMoneyBean> mReimCountMoneyBeans;

    private OrderDetailsAdapter mAdapter;


    /**
     * mActivity stays null with this constructor unless the context is an AppCompatActivity. The
     * subsidy-standard click needs it, so use the two-argument constructor.
     */
    public BottomBxAllMoneyPup(@NonNull Context context) {
        super(context);
        this.mContext = context;
        if (context instanceof AppCompatActivity) {
            this.mActivity = (AppCompatActivity) context;
        }
    }

    public BottomBxAllMoneyPup(@NonNull Context context, AppCompatActivity mActivity) {
        super(context);
        this.mActivity = mActivity;
        this.mContext  = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Wires the @BindView fields and the @OnClick handler through
        // BottomBxAllMoneyPup_ViewBinding; nothing bound is usable before this call.
        ButterKnife.bind(this);
    }

    /**
     * 最大高度为Window的80%
     */
    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px window caps the popup at 1600 px; the int cast drops any
        // fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .80f);
    }


    @OnClick({R.id.pup_bx_bz_stand_tv, R.id.pup_close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pup_bx_bz_stand_tv:
                // Cancel gets an empty label. The confirm handler dismisses the dialog itself, and
                // the cancel handler does nothing.
                MessageDialog.Builder MessageDialogBuilder =new MessageDialog.Builder(mActivity)
                        .setTitle("补助标准")
                        .setCancel("")
                        .setConfirm("知道了")
                        .setMessage("小计是员工补助的总和", 14)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
                MessageDialogBuilder.show();
                break;
            case R.id.pup_close_img:
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_btm_bx_all_money;
    }

    public static class OrderDetailsAdapter extends BaseQuickAdapter<ReimCountMoneyBean, BaseViewHolder> {
        private int mType =1;
        public OrderDetailsAdapter(int layoutResId, @Nullable List<ReimCountMoneyBean> data, int type) {
            super(layoutResId, data);
            mType = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReimCountMoneyBean allMoneyBean) {
            // Type 1 rows also fill the count view; any other type sets only the name and the
            // amount.
            if (1 == mType){
                helper.setText(R.id.item_pup_select_type_tv, allMoneyBean.getTpyeName());
                helper.setText(R.id.item_pup_num_tv, "" + allMoneyBean.getTotalNum());
                // The amount is shown as ¥ followed by StringToUtils.formatDouble of the row's
                // total price.
                helper.setText(R.id.item_pup_money_tv, "¥" + StringToUtils.formatDouble(allMoneyBean.getTotalPrice()) );
            }else {
                helper.setText(R.id.item_pup_select_type_tv, allMoneyBean.getTpyeName());
                helper.setText(R.id.item_pup_money_tv, "¥" + StringToUtils.formatDouble(allMoneyBean.getTotalPrice()) );
            }

        }

    }

}

/*
 * Binds a two-level expandable list of travellers and their linked bookings. Level 0 rows
 * (ReimbursApplyPersonBean) show a person with a toggle that expands or collapses that person's
 * sub-items. Level 1 rows (ReimbursApplyPersonInfoBean) show one booking laid out by its product
 * type. Expansion state lives on each person bean and is read on every bind to choose the
 * background, label and arrow icon. A separate path fetches reimbursement reasons once, caches
 * them in mBxReasonBeans and shows them in a bottom menu dialog that writes the chosen name into a
 * TextView.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.linked;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.BxReasonBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.CommitBsBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursApplyPersonBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursApplyPersonInfoBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.GsonUtilListS;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.views.CommonMenuDialog;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkedOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private boolean mIsOneTitle;
    private int mTitleSize;
    /**
     * Values that items report as their item type: 0 marks a person header and 1 marks a booking
     * row under it.
     */
    public static final int TYPE_PEESONAL = 0;//父布局
    public static final int TYPE_PERDSONAL_INFO = 1;//子布局

    private List<CommitBsBean.BxEmpsBean> mEmpsBeans = new ArrayList<>();//创建申请准备的提交的人员
    private AppCompatActivity mAppCompatActivity;
    /**
     * Reason list cached after the first successful fetch in requetDialog; null means it is not
     * loaded yet.
     */
    private List<BxReasonBean> mBxReasonBeans;

    /**
     * Each view type must be registered to a layout, otherwise the base adapter cannot inflate
     * rows of that type.
     */
    public LinkedOrderAdapter(List<MultiItemEntity> data, AppCompatActivity context) {
        super(data);
        //根据自定义的viewtype类型，选择不同的条目布局
        addItemType(TYPE_PEESONAL, R.layout.item_expandable_person);
        addItemType(TYPE_PERDSONAL_INFO, R.layout.item_expandable_person_info);
        mAppCompatActivity = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PEESONAL://父布局
                // Rows of type 0 must be ReimbursApplyPersonBean instances, or this cast throws.
                final ReimbursApplyPersonBean personBean = (ReimbursApplyPersonBean) item;
                final LinearLayout llBxr = helper.getView(R.id.item_ex_bxr_ll);
                ImageView addImg = helper.getView(R.id.item_expandable_add_img);
                TextView addTv = helper.getView(R.id.item_expandable_person_add_tv);
                ImageView changeImg = helper.getView(R.id.item_expandable_change_img);
                TextView showTv = helper.getView(R.id.item_expandable_person_show_tv);
                ImageView personImg = helper.getView(R.id.item_expandable_person_img);
                final LinearLayout bgLayout = helper.getView(R.id.item_expandable_bg);
                final RelativeLayout bxReasonRl = helper.getView(R.id.item_expandable_bx_reason_rl);
                final TextView bxReasonTv = helper.getView(R.id.item_expandable_bx_reason_tv);
                TextView tv = helper.getView(R.id.item_expandable_baoxiaostatus_tv);
                // Only status 1 shows the submitted marker; any other value clears it, which
                // matters because rows are recycled.
                tv.setText(personBean.getBaoxiaostatus() == 1 ? "(已提交)" : "");
                final TextView lkCxrTv = helper.getView(R.id.item_expandable_lk_cxr_tv);//出行人类型

                // INVISIBLE hides the block but, unlike GONE, keeps its space in the layout.
                llBxr.setVisibility(View.INVISIBLE);

                helper.setText(R.id.item_expandable_person_name_tv, personBean.getName());

                // These register the ids with the base adapter, so taps reach whatever item-child
                // click listener the owner sets rather than a listener in this class.
                helper.addOnClickListener(R.id.item_expandable_person_cb);//点击选择框
                helper.addOnClickListener(R.id.item_expandable_add_person_rl);//点击曾加出行人
                final CheckBox cb = helper.getView(R.id.item_expandable_person_cb);

                // The checkbox is hidden, so its registered child click cannot fire from the UI.
                cb.setVisibility(View.GONE);//隐身请择报销人选择框

                final LinearLayout personMoreLl = helper.getView(R.id.item_expandable_person_more_ll);
                // A linke value of 1 labels the row as a temporary guest; any other value labels a
                // regular traveller.
                if (personBean.getLinke() == 1) {//是否是临客
                    lkCxrTv.setText("临客:");
                } else {
                    lkCxrTv.setText("出行人:");
                }


                // Background, label and arrow all follow isExpanded, so a recycled row shows this
                // person's state.
                if (personBean.isExpanded()) {
                    bgLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bus_all_bg_card_b));
                } else {
                    bgLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bus_item_bg_shap));
                }

                showTv.setText(personBean.isExpanded() ? "隐藏订票信息  " : "更多订票信息  ");
                personImg.setImageResource(personBean.isExpanded() ? R.mipmap.icon_bx_up_info : R.mipmap.icon_bx_down_info);
                //点击事件
                personMoreLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read at click time because expanding other groups shifts
                        // rows; a person bound at position 2 sits at 5 once a group above it
                        // expands with three bookings.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "lv0Check():" + personBean.isExpanded());
                        if (personBean.isExpanded()) {
                            // The base adapter's collapse and expand remove or insert this
                            // person's sub-items below pos.
                            collapse(pos);
                        } else {
                            //判断是否可以展开
                            if (personBean.getSubItems() != null) {
                                expand(pos);
                            } else {
                                // ToastUtils keeps these settings statically, so later toasts
                                // shown through it keep this color and centered position.
                                ToastUtils.setBgColor(mContext.getResources().getColor(R.color.commute_colors_black_b3));   //设置背景颜色
                                ToastUtils.setMsgColor(mContext.getResources().getColor(R.color.white)); //设置字体颜色
                                ToastUtils.setGravity(Gravity.CENTER, 0, 0);//设置显示位置，Gravity.CENTER顾名思义屏幕中央位置
                                ToastUtils.showLong("当前没有可关联的订单");
                            }
                        }
                    }
                });
                break;
            case TYPE_PERDSONAL_INFO:
                // Rows of type 1 must be ReimbursApplyPersonInfoBean instances, or this cast
                // throws.
                final ReimbursApplyPersonInfoBean personInfoBean = (ReimbursApplyPersonInfoBean) item;
                Log.d("TYPE_PERDSONAL_INFO", "getLayoutPosition():" + helper.getLayoutPosition());

                helper.setText(R.id.item_expandable_person_title_tv, personInfoBean.getTProType());
                ImageView titleImg = helper.getView(R.id.item_title_img);
                TextView titleGq = helper.getView(R.id.item_expandable_person_title_gq);
                RelativeLayout rlMoney = helper.getView(R.id.info_subsidy_money_rl);
                // The subsidy amount and system order blocks are hidden for every booking row.
                rlMoney.setVisibility(View.GONE);

                titleGq.setText(personInfoBean.getTTicketType());//购票标示
                LinearLayout systemLl = helper.getView(R.id.person_info_system_order_ll);

                systemLl.setVisibility(View.GONE);


                // The product type text picks the booking layout: 机票, 火车票 and 酒店 each have a
                // branch, anything else is treated as an other receipt, and a null type throws
                // here.
                if (personInfoBean.getTProType().equals("机票")) {
                    helper.setText(R.id.item_expandable_info_money_status_tv, personInfoBean.getTCodeDes());//留位状态
                    titleImg.setImageResource(R.mipmap.icon_bx_plane_ticket);
                    // Carrier name and flight are joined with no separator.
                    helper.setText(R.id.item_expandable_person_title_info_tv, personInfoBean.gettCarrierName() + personInfoBean.getTAirline());
                    //出发时间,该字段为String 值,
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, personInfoBean.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, personInfoBean.getTArriveTime());
                    //出发城市--名称
                    helper.setText(R.id.item_expandable_info_start_time_tv, personInfoBean.gettOrgName());
                    helper.setText(R.id.item_expandable_info_end_time_tv, personInfoBean.gettArriveName());
                    boolean isFour = !personInfoBean.getTDeptDate().equals(personInfoBean.getTArriveDate());
                } else if (personInfoBean.getTProType().equals("火车票")) {
                    helper.setText(R.id.item_expandable_info_money_status_tv, personInfoBean.getTCodeDes());//留位状态
                    titleImg.setImageResource(R.mipmap.icon_bx_train_ticket);
                    helper.setText(R.id.item_expandable_person_title_info_tv, personInfoBean.getTAirline());
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, personInfoBean.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, personInfoBean.getTArriveTime());
                    //出发城市--名称
                    helper.setText(R.id.item_expandable_info_start_time_tv, personInfoBean.gettOrgName());
                    helper.setText(R.id.item_expandable_info_end_time_tv, personInfoBean.gettArriveName());
                    long startTime = TimeUtils.string2Millis(personInfoBean.getTDeptDateTime(), "yyyy-MM-dd HH:mm");
                    long endLongTime = TimeUtils.string2Millis(personInfoBean.getTArriveDateTime(), "yyyy-MM-dd HH:mm");
                    boolean isThree = !personInfoBean.getTDeptDate().equals(personInfoBean.getTArriveDate());

                    helper.setText(R.id.item_expandable_info_money_status_tv, personInfoBean.getTCodeDes());//留位状态
                } else if (personInfoBean.getTProType().equals("酒店")) {
                    // Hotel rows put check-in and check-out dates where other types show places,
                    // and use the status field for the night count.
                    titleImg.setImageResource(R.mipmap.icon_bx_hotel_ticket);
                    helper.setText(R.id.item_expandable_info_start_time_tv, personInfoBean.getTDeptDate());
                    helper.setText(R.id.item_expandable_info_end_time_tv, personInfoBean.getTArriveDate());
                    //晚数
                    helper.setText(R.id.item_expandable_info_money_status_tv, personInfoBean.gettAirportTax() + "晚");
                    helper.setText(R.id.item_expandable_person_title_info_tv, personInfoBean.getTRouteName());
                    //出发城市--名称(酒店类型)
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, personInfoBean.getTAirline());
                } else {
                    // Other bookings use the receipt type as the title and swap the time and place
                    // fields compared with plane and train rows.
                    titleImg.setImageResource(R.mipmap.icon_bc_taxi_q);
                    helper.setText(R.id.item_expandable_person_title_info_tv, personInfoBean.getTPiaoZhengType());

                    helper.setText(R.id.item_expandable_info_start_time_tv, personInfoBean.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_tv, personInfoBean.getTArriveTime());
                    //其他
                    helper.setText(R.id.item_expandable_info_money_status_tv, personInfoBean.getTCodeDes());
                    //出发城市--名称-其他
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, personInfoBean.gettOrgName());
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, personInfoBean.gettArriveName());
                }

                // Fields common to every product type are set after the branch.
                helper.setText(R.id.item_expandable_long_time_tv, personInfoBean.getTDeptDate());
                helper.setText(R.id.item_expandable_info_money_tv, personInfoBean.getViewAmount());
                // The approval number follows the trip-number label with no space.
                helper.setText(R.id.item_expandable_info_num_tv, "行程编号" + personInfoBean.getApprovalno());
                break;
        }
    }


    /**
     * Fetches reasons only while the cache is null; later calls reuse the cache and open the
     * dialog at once.
     */
    private void requetDialog(final TextView tv) {
        //集合第一次请求取值
        if (mBxReasonBeans == null) {
            Map<String, String> map = new HashMap<>();
            // The company id is sent as cid, or an empty string when no user info is loaded.
            map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
            RetrofitUtil.getReason(mContext, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean baseResponse, int code, String msg, Object beginParams) {
                    // Only code 200 fills the cache and opens the dialog; any other code or a
                    // failure leaves mBxReasonBeans null, so nothing is shown and the next call
                    // fetches again.
                    if (code == 200) {
                        mBxReasonBeans = GsonUtilListS.stringToList(baseResponse.getData(), BxReasonBean.class);
                        showDialogReason(tv);//获取到数据展示弹窗
                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable t) {
                    return false;
                }
            });
        } else {
            showDialogReason(tv);
        }
    }


    /***
     * 展示报销事由选择项
     * @param tv
     */
    private void showDialogReason(final TextView tv) {
        // Built on the stored activity, the dialog lists the cached reasons and opens from the
        // bottom with a bottom animation.
        new CommonMenuDialog.Builder(mAppCompatActivity)
                .setCancel("")
                .setList(mBxReasonBeans)
                .setListener(new CommonMenuDialog.OnListener<BxReasonBean>() {

                    @Override
                    public void onSelected(Dialog dialog, int position, BxReasonBean item) {
                        // The flag is set on the cached bean itself, so it stays set the next time
                        // the list is shown.
                        item.setSelect(true);//选中

                        tv.setText(item.getName());
                    }

                    // Cancelling leaves the TextView unchanged.
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }


}

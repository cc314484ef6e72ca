/*
 * Binds a reimbursement application list in which each traveller header row expands into that
 * traveller's booked orders, subsidy and self-paid entries, plus a special-reason row. The host
 * screen passes three callbacks through setUpDataListener and three mode flags through
 * setMIslistinfo, and convert reads both on every bind. Subsidy day changes edit the SubSidyBean
 * held by the bound item in place and then push it back through UpDataListener. Reason text and
 * picked reasons go out through SaveEditListener and SaveTextListener, keyed by employee id.
 * Subsidy date ranges are picked in CldActivity, started with request code 70, whose result the
 * host Activity receives.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.GsonUtilListS;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.views.CommonMenuDialog;
import com.ralnelio.hangtianeasygo.tmc.views.PersonListPup;
import com.hjq.base.BaseDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimbursApplyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives the whole edited subsidy, the employee id and the show-subsidy flag after each day
     * change, date-range entry or add-subsidy click. It is dereferenced without a null check, so
     * setUpDataListener must run before the user can edit a subsidy.
     */
    private UpDataListener mUpDataListener;
    /**
     * Called from the reason EditText watcher on every text change with the employee id and the
     * full current text.
     */
    private SaveEditListener saveEditListener;

    /**
     * Called when a special reason is picked from the popup, with the employee id and the picked
     * name.
     */
    private SaveTextListener saveTextListener;
    private List<CommitBsBean.BxEmpsBean> mEmpsBeans = new ArrayList<>();

    /**
     * Refilled from the server on every click of the special-reason chooser; it is not reused
     * between clicks.
     */
    private List<BxReasonBean> mBxSpecialReasonBeans;
    /**
     * The popup that is open now, if any, so a second click on the chooser can close it instead of
     * stacking another one.
     */
    private BasePopupView mPersonMPup;

    /**
     * Implemented by the host so typed reason text can be stored against the right employee.
     */
    public interface SaveEditListener {
        void saveEdit(int empid, String myEdit);
    }

    /**
     * Implemented by the host so a picked special reason can be stored against the right employee.
     */
    public interface SaveTextListener {
        void saveText(int empid, String myEdit);
    }

    private int TYPE_NO_SYSTEM_NO_SUB = 1;
    private int TYPE_NO_SYSTEM_SUB = 2;
    private int TYPE_HAVE_SYSTEM_NO_SUB = 3;
    private int TYPE_HAVE_SYSTEM_SUB = 4;
    private int bxStatus;
    private boolean mIsOneTitle;
    private int mTitleSize;
    private AppCompatActivity mAppCompatActivity;
    /**
     * Cache of the general reimbursement reasons. It stays null until requetDialog gets a 200
     * response, so a failed request is retried on the next call.
     */
    private List<BxReasonBean> mBxReasonBeans;

    /**
     * Registers one layout per view type. Every item in data must report one of the three TYPE_
     * constants below from getItemType, or the base adapter has no layout to inflate for it.
     */
    public ReimbursApplyAdapter(List<MultiItemEntity> data, AppCompatActivity mAppCompatActivity) {
        super(data);
        addItemType(TYPE_PEESONAL, R.layout.item_expandable_person);
        addItemType(TYPE_PERDSONAL_INFO, R.layout.item_expandable_person_info);
        addItemType(TYPE_PERDSONAL_REASON, R.layout.item_expandable_person_reason);
        // Kept for building the bottom menu dialog in showDialogReason, which takes an activity
        // rather than a plain context.
        this.mAppCompatActivity = mAppCompatActivity;
    }

    /**
     * Header row for one traveller; its sub-items are the order rows shown when it is expanded.
     */
    public static final int TYPE_PEESONAL = 0;
    /**
     * One order, subsidy or self-paid entry under a traveller, bound from a
     * ReimbursApplyPersonInfoBean.
     */
    public static final int TYPE_PERDSONAL_INFO = 1;
    /**
     * The special-reason row, bound from an ItemViewBean.
     */
    public static final int TYPE_PERDSONAL_REASON = 2;
    /**
     * Set to the info item bound most recently, so it changes with every bind and does not stay
     * tied to any one row.
     */
    private ReimbursApplyPersonInfoBean lv;

    /**
     * Call this before the list is shown. The subsidy and reason handlers call all three listeners
     * without null checks.
     */
    public void setUpDataListener(UpDataListener mUpDataListener, SaveEditListener saveEditListener, SaveTextListener saveTextListener) {
        this.mUpDataListener = mUpDataListener;
        this.saveEditListener = saveEditListener;
        this.saveTextListener = saveTextListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PEESONAL:
                final ReimbursApplyPersonBean lv = (ReimbursApplyPersonBean) item;
                final ImageView expandablePersonAddImg = helper.getView(R.id.item_expandable_add_img);
                final TextView expandablePersonAddTv = helper.getView(R.id.item_expandable_person_add_tv);
                final ImageView expandablePersonChangeImg = helper.getView(R.id.item_expandable_change_img);
                final TextView expandablePersonShowTv = helper.getView(R.id.item_expandable_person_show_tv);
                final ImageView expandablePersonImg = helper.getView(R.id.item_expandable_person_img);
                final LinearLayout expandablePersonBg = helper.getView(R.id.item_expandable_bg);
                RelativeLayout itemExpandableBxReasonRl = helper.getView(R.id.item_expandable_bx_reason_rl);
                TextView itemExpandableBxReasonTv = helper.getView(R.id.item_expandable_bx_reason_tv);
                ImageView bxReasonImg = helper.getView(R.id.bxreason_img);
                TextView itemExpandableLkCxrTv = helper.getView(R.id.item_expandable_lk_cxr_tv);

                CheckBox cb = helper.getView(R.id.item_expandable_person_cb);
                RelativeLayout rlAddPerson = helper.getView(R.id.item_expandable_add_person_rl);
                // A value of "1" keeps the add-reimburser row. Any other value hides it for this
                // row.
                String addbaoxiaoren = MobileBussinessApplication.addbaoxiaoren;
                //1 人员是否可变更 0 不可变更 1 可变更
                if (!addbaoxiaoren.equals("1")) {
                    rlAddPerson.setVisibility(View.GONE);
                }
                // Linke 1 marks a temporary passenger ("临客"): the label changes and the
                // reimbursement reason picker is shown. Any other value shows "出行人" (traveller)
                // and hides the picker.
                if (lv.getLinke() == 1) {
                    itemExpandableLkCxrTv.setText("临客:");
                    itemExpandableBxReasonRl.setVisibility(View.VISIBLE);
                } else {
                    itemExpandableLkCxrTv.setText("出行人:");
                    itemExpandableBxReasonRl.setVisibility(View.GONE);
                }
                // Baoxiaostatus 1 means the traveller's claim is already submitted, shown as
                // "(已提交)". Any other value shows nothing.
                helper.setText(R.id.item_expandable_baoxiaostatus_tv, lv.getBaoxiaostatus() == 1 ? "(已提交)" : "");
                // With no reason chosen the placeholder asks the user to pick one and the arrow
                // icon shows. Once a reason is set, the icon hides.
                if (StringUtils.isEmpty(lv.getBxReason())) {
                    itemExpandableBxReasonTv.setText("选择报销原因");
                    bxReasonImg.setVisibility(View.VISIBLE);
                } else {
                    itemExpandableBxReasonTv.setText(lv.getBxReason());
                    bxReasonImg.setVisibility(View.GONE);
                }
                // When checked, the icon and text switch to the active style, and the add or
                // change icon depends on whether a reimburser name has been chosen. When
                // unchecked, the row always shows the grey add state.
                if (lv.isCheck()) {
                    if (StringUtils.isEmpty(lv.getBxPersonName())) {
                        expandablePersonAddImg.setVisibility(View.VISIBLE);
                        expandablePersonChangeImg.setVisibility(View.GONE);
                        expandablePersonAddTv.setText("报销人");
                    } else {
                        expandablePersonAddImg.setVisibility(View.GONE);
                        expandablePersonChangeImg.setVisibility(View.VISIBLE);
                        expandablePersonAddTv.setText("报销人: " + lv.getBxPersonName());
                    }
                    expandablePersonAddImg.setImageResource(R.mipmap.icon_add_cc_bx_ture);
                    expandablePersonAddTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));
                } else {
                    expandablePersonAddTv.setText("报销人");
                    expandablePersonAddImg.setVisibility(View.VISIBLE);
                    expandablePersonChangeImg.setVisibility(View.GONE);
                    expandablePersonAddImg.setImageResource(R.mipmap.icon_add_cc_bx);
                    expandablePersonAddTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_grey_c6));
                }
                helper.setText(R.id.item_expandable_person_name_tv, lv.getName());

                // These child views report taps through the adapter's item-child click listener
                // set by the host, which handles selection, changing the reimburser and picking a
                // reason.
                helper.addOnClickListener(R.id.item_expandable_person_cb);
                helper.addOnClickListener(R.id.item_expandable_add_person_rl);
                helper.addOnClickListener(R.id.item_expandable_bx_reason_rl);

                LinearLayout llPerson = helper.getView(R.id.item_expandable_person_more_ll);
                // mMIslist 1 is a display-only mode: the checkbox and add icon are hidden. The
                // text set above is replaced with the reimburser name, or blank when it is empty.
                if (mMIslist == 1) {
                    cb.setVisibility(View.GONE);
                    expandablePersonAddImg.setVisibility(View.GONE);
                    expandablePersonAddTv.setText(StringUtils.isEmpty(lv.getBaoxiaorenName()) ? "" : lv.getBaoxiaorenName());
                } else {
                    // A submitted traveller cannot be selected. The bean itself is unchecked here,
                    // so a selection made before submission is cleared during binding, and the
                    // checkbox and reason picker are disabled.
                    if (lv.getBaoxiaostatus() == 1) {
                        lv.setCheck(false);
                        cb.setChecked(false);
                        cb.setEnabled(false);
                        cb.setVisibility(View.GONE);
                        expandablePersonAddImg.setVisibility(View.GONE);
                        expandablePersonAddTv.setText(StringUtils.isEmpty(lv.getBaoxiaorenName()) ? "" : lv.getBaoxiaorenName());
                        itemExpandableBxReasonRl.setEnabled(false);
                    } else {
                        cb.setEnabled(true);
                        cb.setVisibility(View.VISIBLE);
                        expandablePersonAddImg.setVisibility(View.VISIBLE);
                        itemExpandableBxReasonRl.setEnabled(true);
                        expandablePersonAddTv.setText(StringUtils.isEmpty(lv.getBaoxiaorenName()) ? "" : lv.getBaoxiaorenName());
                    }
                }

                // Runs after the branch above so a submitted row always shows unchecked.
                helper.setChecked(R.id.item_expandable_person_cb, lv.isCheck());
                // The expanded state picks both the card background and the show or hide label and
                // arrow below.
                if (lv.isExpanded()) {
                    expandablePersonBg.setBackground(mContext.getResources().getDrawable(R.drawable.bus_all_bg_card_b));
                } else {
                    expandablePersonBg.setBackground(mContext.getResources().getDrawable(R.drawable.bus_item_bg_shap));
                }
                expandablePersonShowTv.setText(lv.isExpanded() ? "隐藏订票信息  " : "更多订票信息  ");
                expandablePersonImg.setImageResource(lv.isExpanded() ? R.mipmap.icon_bx_up_info : R.mipmap.icon_bx_down_info);

                // The position is read at click time, not bind time, because expanding and
                // collapsing insert and remove sub-item rows and shift the positions of later
                // rows.
                llPerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();

                        // Expanded rows collapse. Collapsed rows expand only when they have
                        // sub-items; otherwise a centred toast says there are no linked orders.
                        if (lv.isExpanded()) {
                            collapse(pos);
                        } else if (lv.getSubItems() != null) {
                            expand(pos);
                        } else {

                            ToastUtils.setBgColor(mContext.getResources().getColor(R.color.commute_colors_black_b3));
                            ToastUtils.setMsgColor(mContext.getResources().getColor(R.color.white));
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showLong("当前没有可关联的订单");
                        }

                    }
                });

                break;
            case TYPE_PERDSONAL_INFO:
                // Subsidy editing is wired only when the item carries a SubSidyBean. Without one,
                // none of the subsidy listeners below are attached.
                final ReimbursApplyPersonInfoBean lvs = (ReimbursApplyPersonInfoBean) item;
                this.lv = lvs;
                helper.setText(R.id.item_expandable_person_title_tv, lvs.getTProType());
                ImageView itemTitleImg = helper.getView(R.id.item_title_img);
                TextView itemExpandableBxTicketTypeTv = helper.getView(R.id.item_expandable_person_title_gq);
                LinearLayout ll_item_layout = helper.getView(R.id.item_all_person_ll);
                RelativeLayout rl_item_layout = helper.getView(R.id.item_bz_rl);
                TextView itemExpandableBzTv = helper.getView(R.id.item_expandable_bz_tv);
                TextView itemExpandableBzMoneyTv = helper.getView(R.id.item_expandable_bz_money_tv);
                TextView itemDeleteTv = helper.getView(R.id.item_delete_tv);

                LinearLayout ll_item_layout_system = helper.getView(R.id.person_info_system_order_ll);
                LinearLayout ll_item_layout_single = helper.getView(R.id.info_all_ll);
                TextView itemInfoAddTv = helper.getView(R.id.person_add_tv);
                RecyclerView item_info_rv = helper.getView(R.id.info_rv);

                LinearLayout item_info_subsidy_all_ll = helper.getView(R.id.info_subsidy_all_ll);
                TextView item_info_subsidy_time_tv = helper.getView(R.id.info_subsidy_time_tv);
                LinearLayout item_info_subsidy_bz_time_ll = helper.getView(R.id.bz_time_ll);
                RelativeLayout item_subsidy_btm = helper.getView(R.id.info_btm_rl);
                RelativeLayout info_subsidy_money_rl = helper.getView(R.id.info_subsidy_money_rl);
                TextView all_money_tv = helper.getView(R.id.info_all_money_tv);
                if (lvs.getSubSidy() != null) {

                    // A fresh nested adapter is built on every bind over the subsidy detail list.
                    // It also gets the submitted status and mShowStatus, which it uses to decide
                    // editing in its rows.
                    ReimbursInfoSubsidyAdapter adapter = new ReimbursInfoSubsidyAdapter(R.layout.item_reim_info_subsidy, lvs.getSubSidy().getDetailList(), lvs.getBaoxiaostatus(), mShowStatus);
                    item_info_rv.setLayoutManager(new LinearLayoutManager(mContext));
                    item_info_rv.setAdapter(adapter);
                    // Fires when a day count is typed into a detail row.
                    adapter.setOnUnitEtChangeListener(new ReimbursInfoSubsidyAdapter.OnUnitEtChangeListener() {
                        @Override
                        public void change(int position, String s) {
                            // An empty or null entry counts as 0 days. Text that is not an integer
                            // makes Integer.valueOf throw NumberFormatException.
                            int num = Integer.valueOf((s == null || s.equals("")) ? "0" : s);
                            lvs.getSubSidy().getDetailList().get(position).setDays(num);
                            // Keeps the subsidy total equal to the sum of the line totals: the old
                            // line total is taken off, the line is recomputed as amount times
                            // days, and the new line total is added back. Example: amount 100,
                            // days 2, line total 200, overall 500; typing "5" gives 500 - 200 =
                            // 300, a new line total of 500, and an overall total of 800.
                            lvs.getSubSidy().setTotalAmount(lvs.getSubSidy().getTotalAmount() - lvs.getSubSidy().getDetailList().get(position).getTotalAmount());
                            lvs.getSubSidy().getDetailList().get(position).setTotalAmount(lvs.getSubSidy().getDetailList().get(position).getAmount() * num);
                            lvs.getSubSidy().setTotalAmount(lvs.getSubSidy().getTotalAmount() + lvs.getSubSidy().getDetailList().get(position).getTotalAmount());
                            old = num;
                            mUpDataListener.upData(lvs.getSubSidy(), lvs.getSubId(), lvs.isShowSubsidu());

                        }
                    });
                    // Plus and minus buttons in a detail row change the day count by one and
                    // update the line and overall totals.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                            switch (view.getId()) {
                                case R.id.item_info_add_tv:
                                    int day = lvs.getSubSidy().getDetailList().get(position).getDays();
                                    // Only subsidy type 1 is capped at maxSubSidyDay. Other types
                                    // can grow without a limit here.
                                    if (lvs.getSubSidy().getDetailList().get(position).getSubsidyType() == 1 && day >= lvs.getSubSidy().getMaxSubSidyDay()) {
                                        ToastUtils.showShort("不能再多了");
                                        return;
                                    } else {
                                        int num = day;
                                        num++;
                                        lvs.getSubSidy().getDetailList().get(position).setDays(num);
                                        // The line total is recomputed from the new day count, and
                                        // the overall total grows by exactly one day's amount.
                                        // Example: amount 80 going from 3 to 4 days gives a line
                                        // total of 320 and adds 80 to the overall total.
                                        lvs.getSubSidy().getDetailList().get(position).setTotalAmount(num * lvs.getSubSidy().getDetailList().get(position).getAmount());
                                        lvs.getSubSidy().setTotalAmount(lvs.getSubSidy().getTotalAmount() + lvs.getSubSidy().getDetailList().get(position).getAmount());
                                        mUpDataListener.upData(lvs.getSubSidy(), lvs.getSubId(), lvs.isShowSubsidu());

                                    }
                                    break;
                                case R.id.item_info_reduce_tv:
                                    int day1 = lvs.getSubSidy().getDetailList().get(position).getDays();
                                    // At 0 days a toast stops the decrement, so the minus button
                                    // never pushes the count below zero.
                                    if (day1 == 0) {
                                        ToastUtils.showShort("不能再少了");
                                        return;
                                    }
                                    int num = (day1 - 1);
                                    lvs.getSubSidy().getDetailList().get(position).setDays(num);
                                    // Mirrors the increment: the line becomes amount times the new
                                    // days, and the overall total drops by one day's amount.
                                    lvs.getSubSidy().getDetailList().get(position).setTotalAmount(num * lvs.getSubSidy().getDetailList().get(position).getAmount());
                                    lvs.getSubSidy().setTotalAmount(lvs.getSubSidy().getTotalAmount() - lvs.getSubSidy().getDetailList().get(position).getAmount());
                                    mUpDataListener.upData(lvs.getSubSidy(), lvs.getSubId(), lvs.isShowSubsidu());
                                    break;
                            }
                        }
                    });
                    // Opens the range calendar for the subsidy period, identified to the host by
                    // empId.
                    item_info_subsidy_time_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A submitted claim opens the calendar only when mShowStatus is 1.
                            if (lvs.getBaoxiaostatus() == 1 && mShowStatus != 1) {
                                return;
                            }
                            Intent intent = new Intent(mContext, CldActivity.class);
                            intent.putExtra("KEY_ISSINGLE", false);
                            // When isSelectTime is set, the calendar starts from the default
                            // range; otherwise it starts from the range already chosen.
                            intent.putExtra("KEY_INTERVAL_MONTH", lvs.getSubSidy().isSelectTime() ? lvs.getSubSidy().getDefaultStartDate() : lvs.getSubSidy().getStartDate());
                            intent.putExtra("KEY_INTERVAL_DAY_FIRST", lvs.getSubSidy().isSelectTime() ? lvs.getSubSidy().getDefaultStartDate() : lvs.getSubSidy().getStartDate());
                            intent.putExtra("KEY_INTERVAL_DAY_SECOND", lvs.getSubSidy().isSelectTime() ? lvs.getSubSidy().getDefaultEndDate() : lvs.getSubSidy().getEndDate());
                            intent.putExtra("KEY_CC", 2);
                            intent.putExtra("empId", lvs.getSubId());
                            ((Activity) mContext).startActivityForResult(intent, 70);
                        }
                    });


                }
                helper.addOnClickListener(R.id.item_delete_tv);
                itemExpandableBxTicketTypeTv.setVisibility(View.VISIBLE);
                // Each product type sets the visibility of the row containers itself. The types
                // are air ticket, train ticket, hotel, airport transfer, subsidy, self-paid order
                // and subsidy amount. A type matching none of these leaves every container as it
                // already was.
                if (lvs.getTProType().equals("机票")) {
                    item_subsidy_btm.setVisibility(View.VISIBLE);
                    ll_item_layout_system.setVisibility(View.GONE);
                    ll_item_layout_single.setVisibility(View.VISIBLE);
                    ll_item_layout.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.GONE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    info_subsidy_money_rl.setVisibility(View.GONE);
                    helper.setText(R.id.item_expandable_info_money_status_tv, lvs.getTCodeDes());
                    itemTitleImg.setImageResource(R.mipmap.icon_bx_plane_ticket);
                    // The title joins the carrier name and flight number with no separator.
                    helper.setText(R.id.item_expandable_person_title_info_tv, lvs.gettCarrierName() + lvs.getTAirline());
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, lvs.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, lvs.getTArriveTime());
                    helper.setText(R.id.item_expandable_info_start_time_tv, lvs.gettOrgName());
                    helper.setText(R.id.item_expandable_info_end_time_tv, lvs.gettArriveName());
                    itemExpandableBxTicketTypeTv.setText(lvs.getTTicketType());
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));
                    itemDeleteTv.setVisibility(View.GONE);
                    lvs.getTDeptDate().equals(lvs.getTArriveDate());
                } else if (lvs.getTProType().equals("火车票")) {
                    item_subsidy_btm.setVisibility(View.VISIBLE);
                    ll_item_layout_system.setVisibility(View.GONE);
                    ll_item_layout_single.setVisibility(View.VISIBLE);
                    ll_item_layout.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.GONE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    info_subsidy_money_rl.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setText(lvs.getTTicketType());
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));
                    helper.setText(R.id.item_expandable_info_money_status_tv, lvs.getTCodeDes());
                    itemTitleImg.setImageResource(R.mipmap.icon_bx_train_ticket);
                    helper.setText(R.id.item_expandable_person_title_info_tv, lvs.getTAirline());
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, lvs.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, lvs.getTArriveTime());
                    helper.setText(R.id.item_expandable_info_start_time_tv, lvs.gettOrgName());
                    helper.setText(R.id.item_expandable_info_end_time_tv, lvs.gettArriveName());
                    TimeUtils.string2Millis(lvs.getTDeptDateTime(), "yyyy-MM-dd HH:mm");
                    TimeUtils.string2Millis(lvs.getTArriveDateTime(), "yyyy-MM-dd HH:mm");
                    lvs.getTDeptDate().equals(lvs.getTArriveDate());
                    helper.setText(R.id.item_expandable_info_money_status_tv, lvs.getTCodeDes());
                    itemDeleteTv.setVisibility(View.GONE);
                } else if (lvs.getTProType().equals("酒店")) {
                    // Hotel rows reuse the route and time fields: the route name is the hotel
                    // title, check-in and check-out dates go in the place fields, and
                    // gettAirportTax supplies the count shown with "晚" (nights).
                    item_subsidy_btm.setVisibility(View.VISIBLE);
                    ll_item_layout.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.GONE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    ll_item_layout_system.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setText(lvs.getTTicketType());
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));
                    itemTitleImg.setImageResource(R.mipmap.icon_bx_hotel_ticket);
                    helper.setText(R.id.item_expandable_info_end_time_bm_tv, "");
                    helper.setText(R.id.item_expandable_info_start_time_tv, lvs.getTDeptDate());
                    helper.setText(R.id.item_expandable_info_end_time_tv, lvs.getTArriveDate());
                    helper.setText(R.id.item_expandable_info_money_status_tv, lvs.gettAirportTax() + "晚");
                    helper.setText(R.id.item_expandable_person_title_info_tv, lvs.getTRouteName());
                    // The flight or number field is shown in the start-time slot for hotels, and
                    // the end-time slot is blanked.
                    helper.setText(R.id.item_expandable_info_start_time_bm_tv, lvs.getTAirline());
                    itemDeleteTv.setVisibility(View.GONE);
                    info_subsidy_money_rl.setVisibility(View.GONE);

                } else if (lvs.getTProType().equals("接送机")) {
                    item_subsidy_btm.setVisibility(View.VISIBLE);
                    ll_item_layout_system.setVisibility(View.GONE);
                    ll_item_layout_single.setVisibility(View.VISIBLE);
                    ll_item_layout.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.GONE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    info_subsidy_money_rl.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setText(lvs.getTTicketType());
                    itemTitleImg.setImageResource(R.mipmap.icon_bc_taxi_q);
                    // Transfer rows show the voucher type as the title and put the departure and
                    // arrival times in the place fields.
                    helper.setText(R.id.item_expandable_person_title_info_tv, lvs.getTPiaoZhengType());
                    helper.setText(R.id.item_expandable_info_start_time_tv, lvs.getTDeptTime());
                    helper.setText(R.id.item_expandable_info_end_time_tv, lvs.getTArriveTime());
                    helper.setText(R.id.item_expandable_info_money_status_tv, lvs.getTCodeDes());
                    itemDeleteTv.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));

                } else if (lvs.getTProType().equals("补助")) {
                    // Plain subsidy rows show only the summary block: gettAirportTax with "天"
                    // (days), the route name and the view amount.
                    ll_item_layout.setVisibility(View.GONE);
                    rl_item_layout.setVisibility(View.VISIBLE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    itemTitleImg.setImageResource(R.mipmap.icon_bc_bz);
                    itemExpandableBxTicketTypeTv.setText(lvs.gettAirportTax() + "天");
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    itemExpandableBzTv.setText(lvs.getTRouteName());
                    itemExpandableBzMoneyTv.setText("¥" + lvs.getViewAmount());
                    itemDeleteTv.setVisibility(View.GONE);
                    helper.setText(R.id.item_expandable_person_title_info_tv, "");
                } else if (lvs.getTProType().equals("自费订单")) {
                    ll_item_layout_system.setVisibility(View.GONE);
                    ll_item_layout_single.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.VISIBLE);
                    itemExpandableBzTv.setText(lvs.getTRouteName());
                    ll_item_layout.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setVisibility(View.GONE);
                    item_info_subsidy_all_ll.setVisibility(View.GONE);
                    info_subsidy_money_rl.setVisibility(View.GONE);
                    itemExpandableBxTicketTypeTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_blue_f6));
                    // In display-only mode the delete button appears only when mMStatus is 1;
                    // otherwise its visibility is not changed here. In edit mode it hides for a
                    // submitted traveller and shows for everyone else.
                    if (mMIslist == 1) {
                        if (mMStatus == 1) {
                            itemDeleteTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (lvs.getBaoxiaostatus() == 1) {
                            itemDeleteTv.setVisibility(View.GONE);
                        } else {
                            itemDeleteTv.setVisibility(View.VISIBLE);
                        }
                    }
                    itemTitleImg.setImageResource(R.mipmap.icon_bc_bz);
                    itemExpandableBzMoneyTv.setText("¥" + lvs.getViewAmount());
                    helper.setText(R.id.item_expandable_person_title_info_tv, "");
                } else if (lvs.getTProType().equals("补助金额")) {
                    info_subsidy_money_rl.setVisibility(View.VISIBLE);
                    rl_item_layout.setVisibility(View.GONE);
                    if (lvs.isContainSystemOrder() && lvs.getBaoxiaostatus() == 1) {
                        item_info_subsidy_bz_time_ll.setVisibility(View.GONE);
                        ll_item_layout.setVisibility(View.GONE);
                        ll_item_layout_single.setVisibility(View.VISIBLE);
                        ll_item_layout_system.setVisibility(View.GONE);
                        item_info_subsidy_all_ll.setVisibility(View.VISIBLE);
                    } else if (lvs.isContainSystemOrder() && lvs.getBaoxiaostatus() != 1) {
                        ll_item_layout_system.setVisibility(View.GONE);
                        ll_item_layout_single.setVisibility(View.VISIBLE);
                        ll_item_layout.setVisibility(View.GONE);
                        item_info_subsidy_all_ll.setVisibility(View.VISIBLE);
                        item_info_subsidy_bz_time_ll.setVisibility(View.GONE);
                        item_subsidy_btm.setVisibility(View.GONE);
                    } else if (!lvs.isContainSystemOrder() && lvs.getBaoxiaostatus() == 1) {
                        item_info_subsidy_bz_time_ll.setVisibility(View.VISIBLE);
                        item_info_subsidy_all_ll.setVisibility(View.VISIBLE);
                        ll_item_layout.setVisibility(View.GONE);
                        ll_item_layout_system.setVisibility(View.GONE);
                        ll_item_layout_single.setVisibility(View.VISIBLE);
                    } else if (!lvs.isContainSystemOrder() && lvs.getBaoxiaostatus() != 1) {
                        item_subsidy_btm.setVisibility(View.GONE);
                        // isShowSubsidu records that the user has already opened the subsidy
                        // editor for this traveller, so a rebind keeps the editor open instead of
                        // showing the add entry again.
                        if (lvs.isShowSubsidu()) {
                            ll_item_layout_single.setVisibility(View.VISIBLE);
                            item_info_subsidy_all_ll.setVisibility(View.VISIBLE);
                            ll_item_layout.setVisibility(View.GONE);
                            ll_item_layout_system.setVisibility(View.GONE);
                            item_info_subsidy_bz_time_ll.setVisibility(View.VISIBLE);
                        } else {
                            ll_item_layout_system.setVisibility(View.VISIBLE);
                            ll_item_layout_single.setVisibility(View.GONE);
                        }
                        // Swaps the add entry for the editor in place and reports the flag to the
                        // host so it survives the next data refresh. A traveller with no subsidy
                        // gets a toast naming them and nothing changes.
                        itemInfoAddTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lvs.getSubSidy() == null) {
                                    ToastUtils.showLong(lvs.getName() + "没有关联任何补助，无法计算补助，请联系运营人员核实。");
                                    return;
                                }
                                ll_item_layout_single.setVisibility(View.VISIBLE);
                                item_info_subsidy_all_ll.setVisibility(View.VISIBLE);
                                ll_item_layout.setVisibility(View.GONE);
                                ll_item_layout_system.setVisibility(View.GONE);
                                lvs.setShowSubsidu(true);
                                mUpDataListener.upData(lvs.getSubSidy(), lvs.getSubId(), lvs.isShowSubsidu());
                            }
                        });
                    }

                    // The period shows as "start至end" only when both dates exist. Otherwise the
                    // period text is left as it was and the total shows 0.
                    if (lvs.getSubSidy() != null && lvs.getSubSidy().getStartDate() != null && lvs.getSubSidy().getEndDate() != null) {
                        item_info_subsidy_time_tv.setText(lvs.getSubSidy().getStartDate() + "至" + lvs.getSubSidy().getEndDate());
                        item_info_subsidy_time_tv.setTextColor(mContext.getResources().getColor(R.color.black333));
                        // The total is a number turned into text here, so this check looks at its
                        // string form and not at a missing value.
                        if (StringToUtils.isEmpty(lvs.getSubSidy().getTotalAmount()+"")) {
                            all_money_tv.setText("0");
                        } else {
                            all_money_tv.setText("" + lvs.getSubSidy().getTotalAmount());
                        }
                    } else {
                        all_money_tv.setText("0");
                    }

                    itemTitleImg.setImageResource(R.mipmap.icon_bc_bz);

                }

                // These fields are filled for every product type, whichever containers the branch
                // above left visible: date, amount and "行程编号" (trip number) followed by the
                // approval number.
                helper.setText(R.id.item_expandable_long_time_tv, lvs.getTDeptDate());
                helper.setText(R.id.item_expandable_info_money_tv, lvs.getViewAmount());
                helper.setText(R.id.item_expandable_info_num_tv, "行程编号" + lvs.getApprovalno());

                break;
            case TYPE_PERDSONAL_REASON:
                final ItemViewBean itemViewBean = (ItemViewBean) item;
                LinearLayout ll_reimburs_reason = helper.getView(R.id.ll_reimburs_reason);
                // The special-reason block shows only for travellers who have system orders.
                if (itemViewBean.isContainSystemOrder()) {
                    ll_reimburs_reason.setVisibility(View.VISIBLE);
                } else {
                    ll_reimburs_reason.setVisibility(View.GONE);
                }

                LinearLayout expandablePersonChooseLl = helper.getView(R.id.expandable_person_choose);
                EditText reasonTv = helper.getView(R.id.special_reason_ed);
                TextView tvEdText = helper.getView(R.id.expandable_person_choose_tv);
                TextView tvtext = helper.getView(R.id.special_reason_tv);
                // The watcher from the item this view showed before is kept in the view's tag and
                // removed first. Without that, the setText below, or later typing, would call
                // saveEdit with the previous item's employee id.
                Object oldReasonWatcher = reasonTv.getTag(R.id.special_reason_ed);
                if (oldReasonWatcher instanceof TextWatcher) {
                    reasonTv.removeTextChangedListener((TextWatcher) oldReasonWatcher);
                }
                // The text is set before the new watcher is attached, so binding does not report
                // an edit. A null description leaves whatever text the view already holds.
                if (itemViewBean.getSpecialBxDesc() != null) {
                    reasonTv.setText(itemViewBean.getSpecialBxDesc() + "");
                }
                // mChangeStatus 1 makes the reason editable and shows the character counter. Any
                // other value locks the field and hides the counter.
                if (itemViewBean.getmChangeStatus() != 1) {
                    reasonTv.setEnabled(false);
                    tvtext.setVisibility(View.GONE);
                } else {
                    reasonTv.setEnabled(true);
                    tvtext.setVisibility(View.VISIBLE);
                    TextWatcher reasonWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each change sends the whole text for this employee, not a diff. The
                            // counter shows the length out of 120 and updates only after an edit.
                            saveEditListener.saveEdit(itemViewBean.getEmpId(), s.toString());
                            tvtext.setText(s.toString().length() + "/120");
                        }
                    };
                    reasonTv.addTextChangedListener(reasonWatcher);
                    // Stored under this view's own id so the next bind of this view can find and
                    // remove this watcher.
                    reasonTv.setTag(R.id.special_reason_ed, reasonWatcher);
                }
                if (itemViewBean.getSpecialBxReason() != null) {
                    tvEdText.setText(itemViewBean.getSpecialBxReason() + "");
                    tvEdText.setTextColor(mContext.getResources().getColor(R.color.gray));
                }
                // Only editable rows get a chooser click listener. Locked rows have it cleared
                // below, so a recycled view does not keep a previous row's listener.
                if (itemViewBean.getmChangeStatus() == 1) {
                    expandablePersonChooseLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> maps = new HashMap<>();
                            // The company id comes from the logged-in user. With no user info it
                            // is sent as an empty string.
                            maps.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
                            RetrofitUtil.getSpecialReason(mContext, AppUtils.getJson(maps), null, new RetrofitUtil.OnResponse() {
                                @Override
                                public boolean onSuccess(ResponseOuterBean root, int code, String msg, Object tag) {
                                    // Only a 200 response fills the list. Other codes and failures
                                    // do nothing visible.
                                    if (code == 200) {
                                        mBxSpecialReasonBeans = GsonUtilListS.stringToList(root.getData(), BxReasonBean.class);
                                        List<String> strs = new ArrayList<>();
                                        for (BxReasonBean bean : mBxSpecialReasonBeans) {
                                            strs.add(bean.getName());
                                        }
                                        if (mBxSpecialReasonBeans.size() > 0) {
                                            // Picking an entry reports the name for this employee
                                            // and shows it in the chooser text.
                                            PersonListPup pup = new PersonListPup(mContext, strs, new PersonListPup.onListener() {
                                                @Override
                                                public void OnListener(int pos) {
                                                    saveTextListener.saveText(itemViewBean.getEmpId(), strs.get(pos));
                                                    tvEdText.setText(strs.get(pos));
                                                    tvEdText.setTextColor(mContext.getResources().getColor(R.color.gray));
                                                }

                                            }, "请选择特殊事项原因");
                                            // Tapping while the popup is open closes it; a new
                                            // popup is built only when none is showing.
                                            if (mPersonMPup != null && mPersonMPup.isShow()) {
                                                mPersonMPup.dismiss();
                                            } else {
                                                mPersonMPup = new XPopup.Builder(mContext).
                                                        moveUpToKeyboard(false)
                                                        .asCustom(pup).show();
                                            }
                                        } else {
                                            // An empty reason list tells the user the
                                            // temporary-passenger reasons are not configured.
                                            ToastUtils.showShort("请配置临时乘客报销原因");
                                        }

                                    }

                                    return false;
                                }

                                @Override
                                public boolean onFailed(Throwable err) {

                                    return false;
                                }
                            });
                        }
                    });
                } else {
                    // Removes any chooser listener left from an editable row that used this view
                    // before.
                    expandablePersonChooseLl.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Fetches the general reason list once, then reuses the cached list. Before a successful
     * response the dialog is not shown at all, and a non-200 response or failure leaves the cache
     * null so the next call fetches again.
     */
    private void requetDialog(TextView tvEdText) {
        if (mBxReasonBeans == null) {
            Map<String, String> maps = new HashMap<>();
            maps.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
            RetrofitUtil.getReason(mContext, AppUtils.getJson(maps), null, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean root, int code, String msg, Object tag) {
                    if (code == 200) {
                        mBxReasonBeans = GsonUtilListS.stringToList(root.getData(), BxReasonBean.class);
                        showDialogReason(tvEdText);
                    }

                    return false;
                }

                @Override
                public boolean onFailed(Throwable err) {

                    return false;
                }
            });
        } else {
            showDialogReason(tvEdText);
        }

    }

    /**
     * Shows the cached reasons in a bottom menu dialog. Picking one sets its select flag and
     * writes its name into the given TextView; flags set on earlier picks stay as they are.
     */
    private void showDialogReason(TextView textView) {
        new CommonMenuDialog.Builder(mAppCompatActivity)
                .setCancel("")
                .setList(mBxReasonBeans)
                .setListener(new CommonMenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, BxReasonBean serviceType) {
                        serviceType.setSelect(true);
                        textView.setText(serviceType.getName());

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }

    /**
     * Implemented by the host to store the changed subsidy for an employee. The boolean is the
     * item's current show-subsidy flag.
     */
    interface UpDataListener {
        void upData(SubSidyBean beanSub, int empId, boolean is);
    }

    /**
     * 1 switches the rows to display-only mode: no checkboxes, and delete only when mMStatus is 1.
     */
    private int mMIslist;
    /**
     * Read only in display-only mode, where 1 lets self-paid entries be deleted.
     */
    private int mMStatus;

    /**
     * Passed to the nested subsidy adapter. A value of 1 also lets a submitted claim open the date
     * picker.
     */
    private int mShowStatus;

    /**
     * convert reads these values on every bind, so set them before the list is bound or refresh
     * the list afterwards.
     */
    public void setMIslistinfo(int is, int status, int showstaus) {
        this.mMIslist = is;
        this.mMStatus = status;
        this.mShowStatus = showstaus;
    }

    /**
     * Holds the last day count typed into any subsidy detail row.
     */
    int old = 0;
}

/*
 * Builds a bottom-sheet form for changing a trip's dates, destination cities, budget project,
 * ticket amount and reasons, then hands the entries to an OnListener on confirm. The constructor
 * inflates the layout and shows or hides rows from string flags held as static fields on
 * MobileBussinessApplication. It also opens the date, city and budget pickers as separate
 * activities. The host calls setTime and setData before showing, then setSelectTime, setLocal and
 * setBudget as picks are made. Date and city changes trigger requestYSData, which fetches a
 * subsidy and recomputes the total shown beside the typed ticket amount.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.ralnelio.hangtianeasygo.tmc.common.cityselectcommon.CitySelectActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CountAllowanceBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.budget.BudgetProjectActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.budget.BudgetProjectBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.dialog.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *    desc   : 底部选项 Dialog
 */
public class ChangeBusDialog  {
    
    /**
     * Callback for the two footer actions; onConfirm receives every edited value as a plain string
     * or bean, not the view state.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog, String startTime, String endTime, String reason,
                       BudgetProjectBean.RecordsBean mSlectRecordBean, String mStrEdBusBudget, String mStrEdYsBug, String name, String code);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }


    /**
     * Builds the dialog's views and acts as the click, show and dismiss listener for them, so all
     * form state lives in these fields until onConfirm reads it.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<InputDialog.Builder>
            implements View.OnClickListener,
                       BaseDialog.OnShowListener,
                       BaseDialog.OnDismissListener {
        /**
         * Kept so the pickers and the subsidy request can use the activity that owns the dialog.
         */
        Activity mActivity;
        /** 输入法管理类 */
        private InputMethodManager mInputManager;
        private LinearLayout dialogBusCityLl;
        /** 取消按钮 */
        private ImageView mCancelView;
        /** 确定按钮 */
        private Button mConfirmView;
        /** 表单原因 */
        private TextView dialogChangeTv, mDialogChangeDdBusBzTv, mDialogChangeBusBzTv;
        private LinearLayout mDialogChangeBusAllYsLl;
        private LinearLayout mDialogChangeBusBzLl;
        private LinearLayout mDialogChangeBusDdBzLl;
        /** 输入框 */
        private EditText mDialogChangeBusYqEt;
        /** 原因分隔线 */
        private View reasonLineView;
        /** 延期原因个数 */
        private TextView mDialogBusYqNumTv;
        /** 时间-请选择 */
        private LinearLayout mDialog_change_time_ll;
        private TextView mDialog_change_start_time_tv;
        /** 时间-请选择-几天 */
        private TextView mDialogChangeAllDayTv;
        /** 时间-请选择-结束时间 */
        private TextView mDialogChangeEndTimeTv;
        /** 预算项目 */
        private TextView mDialog_change_bug_project_tv;
        /** 费用-机票 */
        private EditText mDialog_change_bus_bud_ed;
        private TextView mDialog_change_bus_all_bug_tv, mDialog_change_ys_num_tv;
        private EditText mDialog_change_ys_et;
        /**
         * Shows the joined destination names; getMudidiCityNames writes it, in black when filled
         * and in grey when empty.
         */
        private final TextView changeCityTv;
        /** 返回结果 */
        private String targetwhere;
        /** 返回结果 */
        private String targetwherecode;
        /** 修改后的目的城市 */
        private ArrayList<CitiesBean.CityBean> mCityName;
        /**
         * Original range and approval number from setTime; setSelectTime compares the new range
         * against mStarTime and mEndTime, so setTime must run first.
         */
        private String mStarTime,mEndTime,mAppraveNo;
        /** 是否自动关闭Dialog标志 */
        private boolean mAutoDismiss = true;
        
        /**
         * When null, clicks still dismiss the dialog but report nothing.
         */
        private OnListener mListener;
        /**
         * Budget project chosen through setBudget; null until then and passed to onConfirm
         * unchanged.
         */
        private BudgetProjectBean.RecordsBean mSlectRecordBean;
        /**
         * Newly chosen range from setSelectTime; onConfirm sends these, not the original range, so
         * they stay null if no new dates were picked.
         */
        private String mDelayStartTime, mSelectEndtime;
        /**
         * Set by setData and only forwarded to the budget project picker.
         */
        private String mOldBudgetTotal;
        /** 补助 */
        private int mAllowance;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
            setContentView(R.layout.dialog_change_bus);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            
            mCancelView = findViewById(R.id.dialog_delay_close_img);
            mConfirmView = findViewById(R.id.dialog_delay_confirm_btn);
            mDialogChangeBusYqEt = findViewById(R.id.dialog_change_bus_yq_et);
            mDialog_change_time_ll = findViewById(R.id.dialog_change_time_ll);
            mDialog_change_start_time_tv = findViewById(R.id.dialog_change_start_time_tv);
            mDialogChangeAllDayTv = findViewById(R.id.dialog_change_all_day_tv);
            mDialogChangeEndTimeTv = findViewById(R.id.dialog_change_end_time_tv);
            mDialog_change_bug_project_tv = findViewById(R.id.dialog_change_bug_project_tv);
            mDialog_change_bus_bud_ed = findViewById(R.id.dialog_change_bus_bud_ed);
            mDialog_change_bus_bz_tv = findViewById(R.id.dialog_change_bus_bz_tv);
            mDialog_change_bus_all_bug_tv = findViewById(R.id.dialog_change_bus_all_bug_tv);
            mDialog_change_ys_num_tv = findViewById(R.id.dialog_change_ys_num_tv);
            mDialogBusYqNumTv = findViewById(R.id.dialog_bus_yq_num_tv);
            mDialog_change_ys_et = findViewById(R.id.dialog_change_ys_et);
            mDialogChangeBusBzLl = findViewById(R.id.dialog_change_bus_bz_ll);
            mDialogChangeBusDdBzLl = findViewById(R.id.dialog_change_bus_dd_bz_ll);
            mDialogChangeDdBusBzTv = findViewById(R.id.dialog_change_dd_bus_bz_tv);
            dialogChangeTv = findViewById(R.id.dialog_change_tv);
            reasonLineView = findViewById(R.id.reason_line_view);
            mDialogChangeBusAllYsLl = findViewById(R.id.dialog_change_bus_all_ys_ll);
            LinearLayout dialogYqLl = findViewById(R.id.dialog_yq_ll);
            dialogBusCityLl = findViewById(R.id.dialog_change_bus_city_ll);
            changeCityTv = findViewById(R.id.dialog_change_city_tv);
            dialogBusCityLl.setOnClickListener(this);
            // The label is the application's busForm value followed by a fixed suffix.
            dialogChangeTv.setText(MobileBussinessApplication.busForm + "修改:");

            // Each flag is compared with "1"; any other value counts as off, and the flag must be
            // non-null for equals to run.
            if (MobileBussinessApplication.yanqireason.equals("1")) {//隐藏
                dialogYqLl.setVisibility(View.GONE);
                reasonLineView.setVisibility(View.GONE);
            } else {//显示
                dialogYqLl.setVisibility(View.VISIBLE);
                reasonLineView.setVisibility(View.VISIBLE);
            }

            // With budget info on, the whole budget block shows and the standalone subsidy row is
            // hidden; otherwise the standalone subsidy row follows empsubsidy.
            if (MobileBussinessApplication.yusuanprojectinfo.equals("1")) {
                mDialogChangeBusAllYsLl.setVisibility(View.VISIBLE);
                mDialogChangeBusDdBzLl.setVisibility(View.GONE);
            } else {
                mDialogChangeBusAllYsLl.setVisibility(View.GONE);
                if (MobileBussinessApplication.empsubsidy.equals("1")) {
                    mDialogChangeBusDdBzLl.setVisibility(View.VISIBLE);
                } else {
                    mDialogChangeBusDdBzLl.setVisibility(View.GONE);
                }
            }
            // The subsidy row inside the budget block follows empsubsidy regardless of the budget
            // flag.
            if (MobileBussinessApplication.empsubsidy.equals("1")) {
                mDialogChangeBusBzLl.setVisibility(View.VISIBLE);
            } else {
                mDialogChangeBusBzLl.setVisibility(View.GONE);
            }
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mDialog_change_bug_project_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker gets type 2, the old budget total from setData and the approval
                    // number from setTime; both are null if those setters were not called first.
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 2);
                    map.put("budgetTotal",mOldBudgetTotal);
                    map.put("approvalNo",mAppraveNo);
                    // Request code 76 goes to UiManager.switcher; the pick comes back through the
                    // host, which can pass it to setBudget.
                    UiManager.switcher(mActivity, map, BudgetProjectActivity.class,76);
                }
            });
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            /** 修改目的城市 */
            dialogBusCityLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CitySelectActivity.class);
                    Bundle CityBundle = new Bundle();
                    // Multi-select is requested and the current list is passed in; the result goes
                    // to the activity's onActivityResult, not to this builder, and is applied
                    // through setLocal.
                    CityBundle.putInt("index", 0);
                    CityBundle.putString("from", "hotel");
                    CityBundle.putString("cityCode", "");
                    CityBundle.putBoolean("isMutiChose", true);
                    //本地城市
                    CityBundle.putSerializable("selectcity", mCityName);
                    intent.putExtra("bundle", CityBundle);
                    // Request code 67, the same code the date picker below uses.
                    getActivity().startActivityForResult(intent, 67);
                }
            });
            /** 请选择日期 */
            mDialog_change_time_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, CldActivity.class);
                    // Asks for a range rather than a single date (KEY_ISSINGLE false),
                    // preselecting the original start and end from setTime.
                    intent.putExtra("KEY_INTERVAL_MONTH", TimeUtils.getMonthAgo(TimeUtils.getTimesMonthmorning()));
                    intent.putExtra("KEY_ISSINGLE", false);
                    intent.putExtra("KEY_YQ", 2);
                    intent.putExtra("KEY_SELECTED_DATE_1", mStarTime);
                    intent.putExtra("KEY_SELECTED_DATE_2", mEndTime);
                    activity.startActivityForResult(intent, 67);
                }
            });
            /** 机票 文本监听 合计汇总 */
            mDialog_change_bus_bud_ed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Adds the typed ticket amount to the displayed subsidy; with "800" typed and
                    // "200" shown, the int sum 1000 is formed before the "" concatenation, so the
                    // total reads "1000".
                    int busBud=StringToUtils.stringToInt(mDialog_change_bus_bud_ed.getText().toString());
                    int subsidy=StringToUtils.stringToInt(mDialog_change_bus_bz_tv.getText().toString());
                    mDialog_change_bus_all_bug_tv.setText(subsidy + busBud + "");
                }
            });
            /** 原因监听 */
            mDialogChangeBusYqEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Live character counter; a 35-character reason shows "35/120".
                    mDialogBusYqNumTv.setText(s.toString().length() + "/120");


                }
            });
            /** 原因监听 */
            mDialog_change_ys_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same counter for the budget reason field.
                    mDialog_change_ys_num_tv.setText(s.toString().length() + "/120");


                }
            });
        }



        public Builder setTitle(int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence title) {
            return this;
        }

        /* 设置延期信息  区间、天数*/
        public Builder setTime(String mStartTime, String mendTime, String days, String approvalNo) {
            mStarTime=mStartTime;
            mEndTime=mendTime;
            mAppraveNo=approvalNo;
            mDialog_change_start_time_tv.setText(mStartTime);
            mDialogChangeEndTimeTv.setText(mendTime);
            mDialogChangeAllDayTv.setText(days);
            return this;
        }
        /* 设置延期信息  项目数据*/
        public Builder setData(String projectName, String oldBudgetTotal) {
            mDialog_change_bug_project_tv.setText(projectName);
            mOldBudgetTotal= oldBudgetTotal;
            return this;
        }
        /*** 新增延期的信息*/
        public Builder setSelectTime(String delayStartTime, String selectEndtime, int diff) {
            mDelayStartTime = delayStartTime;
            mSelectEndtime = selectEndtime;
            mDialog_change_start_time_tv.setText(delayStartTime);
            mDialog_change_start_time_tv.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            mDialogChangeEndTimeTv.setText(selectEndtime);
            mDialogChangeEndTimeTv.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            mDialogChangeAllDayTv.setText(diff + "天");

            // An unchanged range hides the subsidy row and makes no request; a changed range
            // requests a new subsidy only when empsubsidy is "1".
            if(mStarTime.equals(delayStartTime) && mEndTime.equals(selectEndtime)){
                mDialogChangeBusBzLl.setVisibility(View.GONE);
            }else{// 不同处理
                if (MobileBussinessApplication.empsubsidy.equals("1")) {
                    mDialogChangeBusBzLl.setVisibility(View.VISIBLE);
                    requestYSData(delayStartTime, selectEndtime, mAppraveNo);
                }
            }

            return this;
        }
        /* 本地的目的城市*/
        public Builder setLocal(ArrayList<CitiesBean.CityBean> cityName) {
            mCityName = cityName;
            getMudidiCityNames(cityName);
            requestYSData(mDelayStartTime, mSelectEndtime, mAppraveNo);
            return this;
        }

        /**
         * 拼接目的城市名称和编码并显示
         */
        private void getMudidiCityNames(ArrayList<CitiesBean.CityBean> cityName) {
            // Names and codes are joined in list order with commas and the trailing comma is
            // dropped; cities A/1 and B/2 give "A,B" and "1,2", while a null or empty list gives
            // "" for both.
            if (cityName != null && cityName.size() > 0) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sbCode = new StringBuilder();
                for (int i = 0; i < cityName.size(); i++) {
                    sb.append(cityName.get(i).getName()).append(",");
                    sbCode.append(cityName.get(i).getCode()).append(",");
                }
                if (sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (sbCode.toString().endsWith(",")) {
                    sbCode.deleteCharAt(sbCode.length() - 1);
                }
                //返回结果
                targetwhere = sb.toString();
                changeCityTv.setText(targetwhere);
                changeCityTv.setTextColor(getResources().getColor(R.color.black333));
                targetwherecode = sbCode.toString();
            } else {//如果为空 默认提示请选择
                targetwhere = "";
                targetwherecode = "";
                changeCityTv.setText(targetwhere);
                changeCityTv.setTextColor(getResources().getColor(R.color.color_999));
            }
        }

        public Builder setHint(int id) {
            return setHint(getText(id));
        }

        public Builder setHint(CharSequence hint) {
            mDialogChangeBusYqEt.setHint(hint);
            return this;
        }

        public Builder setContent(int id) {
            return setContent(getText(id));
        }

        /**
         * A non-empty text gets focus with the cursor at its end; "abc" puts the selection at 3.
         */
        public Builder setContent(CharSequence text) {
            mDialogChangeBusYqEt.setText(text);
            int length = mDialogChangeBusYqEt.getText().toString().length();
            if (length > 0) {
                mDialogChangeBusYqEt.requestFocus();
                mDialogChangeBusYqEt.setSelection(length);
            }
            return this;
        }


        public Builder setCancel(CharSequence text) {
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel() {
            return this;
        }

        public Builder setConfirm() {
            return this;
        }
        /**
         * 当前是否使用自动关闭
         *
         * @param dismiss           是否启用
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }
        
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Registers this builder for show and dismiss before the base class builds the dialog, so
         * the keyboard hooks below run.
         */
        @Override
        public BaseDialog create() {
            // 设置 Dialog 显示和消失监听
            addOnShowListener(this);
            addOnDismissListener(this);
            return super.create();
        }
        
        @Override
        public void onShow(BaseDialog dialog) {
            // 自动弹出软键盘
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputManager.showSoftInput(mDialogChangeBusYqEt, 0);
                }
            }, 500);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            // 自动隐藏软键盘
            mInputManager.hideSoftInputFromWindow(mDialogChangeBusYqEt.getWindowToken(), 0);
        }

        @Override
        public void onClick(View v) {
            // Dismissal happens before the callback, so the listener receives a dialog that is
            // already closing.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Sends the picked range, the reason, the chosen project, the ticket and
                // budget-reason text as typed, and the joined city names and codes.
                mListener.onConfirm(getDialog(), mDelayStartTime, mSelectEndtime, mDialogChangeBusYqEt.getText().toString(), mSlectRecordBean, mDialog_change_bus_bud_ed.getText().toString(), mDialog_change_ys_et.getText().toString(), targetwhere, targetwherecode );
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
        /**
         * 设置选中的预算项目
         */
        public void setBudget(BudgetProjectBean.RecordsBean name) {
            // The argument must be non-null because its budget name is read right away.
            mSlectRecordBean = name;
            mDialog_change_bug_project_tv.setText(mSlectRecordBean.getBudgetName());
        }
        /**
         * Subsidy value inside the budget block; the ticket watcher reads it as an int for the
         * total.
         */
        private TextView mDialog_change_bus_bz_tv;

        /**
         * 获取补助
         */
        private void requestYSData(String startTime, String endTime, String approvalNo) {
            Map<String, String> map = new HashMap<>();
            map.put("travelstart", startTime);
            map.put("travelend", endTime);
            map.put("approvalno", approvalNo);
            map.put("targetwhere", targetwhere);
            map.put("targetwherecode", targetwherecode);
            // Company id, or an empty string when no user info is loaded.
            map.put("cid",  MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid()+ "" : "");
            RetrofitUtil.getCountAddAllowance(mActivity, AppUtils.getJson(map), CountAllowanceBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean resposeBean, int response, String msg, Object o) {
                    if (response == 200) {
                        CountAllowanceBean bean = (CountAllowanceBean) o;
                        mAllowance = bean.getAllowanceCount();
                        mDialog_change_bus_bz_tv.setText(mAllowance + "");
                        mDialogChangeDdBusBzTv.setText(mAllowance + "");
                        mDialog_change_bus_all_bug_tv.setText((mAllowance + StringToUtils.stringToInt(mDialog_change_bus_bud_ed.getText().toString())) + "");
                    }
                    // Both handlers return false; a failed call leaves the previous subsidy and
                    // total on screen.
                    return false;
                }
                @Override
                public boolean onFailed(Throwable e) {
                    return false;
                }
            });
        }

    }
}

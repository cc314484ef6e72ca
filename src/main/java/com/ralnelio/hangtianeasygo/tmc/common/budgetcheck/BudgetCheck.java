/*
 * Runs server checks before a booking or reimbursement goes ahead and reports each outcome through
 * a listener. There are three checks: an order amount against the budget, a duplicate car booking,
 * and a match between a travel form and its reimbursement form. Each method sends a request, and
 * its handler shows a MessageDialog or a toast for rejections; some of these can open
 * TravelListManagementInfoActivity with the approval number. Results arrive only through the
 * listeners. The budget check also stores its latest outcome in the static isSubmit flag, which
 * every call shares.
 */
package com.ralnelio.hangtianeasygo.tmc.common.budgetcheck;

import android.app.Dialog;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.common.bean.BudgetBalanceBean;
import com.ralnelio.hangtianeasygo.tmc.common.bean.ValidAppFormBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.TravelListManagementInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.GsonUtilListS;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 预算校验
 */
public class BudgetCheck {
    /**
     * Latest budget check result, true only after a 200 response; because it is static, each check
     * overwrites the value left by the one before.
     */
    private static boolean isSubmit = false;

    /**
     * Checks orderPrice against the budget of approval approvalno for the current user's company.
     * sucessIs is called only for code 200 (with true) and for a failed request (with false);
     * codes 1001, 1002, 1003 and any other code do not call it.
     */
    public static void getCheckBudget(AppCompatActivity activity, String approvalno, String orderPrice, SucessIsLisen sucessIs) {
        Map<String,Object> map=new HashMap<>();
        map.put("approvalno",approvalno);
        map.put("orderPrice",orderPrice);
        // Without logged-in user info, cid is sent as an empty string; otherwise the company id is
        // turned into a string by concatenation.
        map.put("cid",MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid()+"":"");
        RetrofitUtil.getCheckOrderAmount(activity, AppUtils.getJson(map), BudgetBalanceBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object obj) {
                // The data is parsed before the code is checked, because codes 1001 and 1003 put
                // its balance into their messages.
                BudgetBalanceBean bean= GsonUtilListS.stringToBean(outerBean.getData(),BudgetBalanceBean.class);
                if(code==200){
                    isSubmit=true;
                    sucessIs.setIsSub(isSubmit);
                }else if(code==1001) {
                    // For code 1001, the server message is a format string whose %s takes the
                    // balance; for example, the message "余额%s" with balance "500" gives "余额500".
                    // The cancel text is empty, and 知道了 only dismisses the dialog.
                    new MessageDialog.Builder(activity)
                            .setCancel("")
                            .setConfirm("知道了")
                            .setMessage(String.format(message, bean.getBudgetBalance()),14)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM).show();
                    isSubmit=false;
                    //不允许继续提交
                    return true;
                }else if(code==1002){
                    // For code 1002, the server message becomes the title, and 去修改 opens
                    // TravelListManagementInfoActivity with the same approvalno, where the budget
                    // change goes through approval.
                    new MessageDialog.Builder(activity)
                            .setCancel("取消")
                            .setConfirm("去修改")
                            .setTitle(message)
                            .setMessage("修改预算需要审批哦",12, R.color.travel_colors_black_d5)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    Map<String,Object> map=new HashMap<>();
                                    map.put("approvalno",approvalno);
                                    UiManager.switcher(activity,map, TravelListManagementInfoActivity.class);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM).show();
                    isSubmit=false;
                    return true;
                }else if(code==1003){
                    // Code 1003 shows the same balance-formatted notice as 1001.
                    new MessageDialog.Builder(activity)
                            .setCancel("")
                            .setConfirm("知道了")
                            .setMessage(String.format(message, bean.getBudgetBalance()),14)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM).show();
                    isSubmit=false;
                    return true;
                }else{
                    isSubmit=false;
                }
                // Code 200 and unlisted codes return false, while the three rejection codes above
                // return true; RetrofitUtil decides what that return value means.
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                // A failed request counts as not allowed to submit and is reported to sucessIs as
                // false.
                isSubmit=false;
                sucessIs.setIsSub(isSubmit);
                return false;
            }
        });
    }

    /**
     * 预定车,如果有相同的订单需要提示
     * @param empNo
     * @param bookDate
     * @param deptNo
     * @param toDest
     * @param endDate
     * @param carType
     * @param isRepeatLisener
     */
    public static void isRepeat(FragmentActivity activity, String empNo, String bookDate, String deptNo, String toDest, String endDate, String carType, IsRepeatLisener isRepeatLisener){
        // Sends the car booking details to getNewtaxiBookCheck; the listener's argument is true
        // when the booking should stop and false when it may go on.
        DataManager.INSTANCE.getNewtaxiBookCheck(empNo,bookDate,deptNo,toDest,endDate,carType)
                .subscribe(new DialogObserver<Result<ValidAppFormBean>>(activity) {
                    @Override
                    public void onNext(Result<ValidAppFormBean> result) {
                        super.onNext(result);
                        // With status 200, data true means a similar order exists and the user
                        // decides: 继续预订 reports false (go on) and 返回 reports true (stop). Data
                        // false reports false at once.
                        if(result.getStatus()==200){
                            //验证通过
                            if(result.getData().isData()){
                                //已经有此订单
                                new MessageDialog.Builder(activity)
                                        .setCancel("返回")
                                        .setConfirm("继续预订")
                                        .setMessage("您已有一个与此行程相似的订单,你是否仍要再次预订此行程!?",14)
                                        .setTitle("温馨提示")
                                        .setListener(new MessageDialog.OnListener() {
                                            @Override
                                            public void onConfirm(Dialog dialog) {
                                                isRepeatLisener.isRepeatLisener(false);
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                                isRepeatLisener.isRepeatLisener(true);
                                            }
                                        }).show();
                            }else{
                                //没有重复的订单
                                isRepeatLisener.isRepeatLisener(false);
                            }
                        }else{
                            //验证不通过
                            ToastUtils.showLong(result.getMsg());
                            // Any other status shows the server message and reports true, which
                            // stops the booking.
                            isRepeatLisener.isRepeatLisener(true);
                        }
                    }
                });
    }

    /**
     * 出差单和报销单单号一致校验
     * @param empNo
     * @param applyType
     * @param formNo
     * @param taskId
     * @param approvalno
     * @param isMachLisener
     */
    public static boolean validBusinessAppForm(String empNo, AppCompatActivity activity, String applyType, String formNo, String taskId, String approvalno, IsMachLisener isMachLisener){
       // Asks the server whether the travel form and the reimbursement form numbers match.
       // isMachLisener gets true only when the status is 200 and isValidResult is true. A failed
       // match or a non-200 status gives false.
       DataManager.INSTANCE.getValidBusinessAppForm(empNo,applyType,formNo,taskId,approvalno)
               .subscribe(new DialogObserver<Result<ValidAppFormBean>>(activity) {
                   @Override
                   public void onNext(Result<ValidAppFormBean> result) {
                       super.onNext(result);
                       if(result.getStatus()==200){
                           // On a failed match the dialog shows validMsg. When validType is
                           // "baoxiao" the cancel text is empty; otherwise the 修改出差单 button opens
                           // TravelListManagementInfoActivity for approvalno.
                           if(!result.getData().isValidResult()){
                               new MessageDialog.Builder(activity)
                                       .setTitle("提示")
                                       .setCancel(result.getData().getValidType().equals("baoxiao")?"":"修改出差单")
                                       .setConfirm("知道了", R.color.travel_colors_99)
                                       .setMessage(result.getData().getValidMsg())
                                       .setListener(new MessageDialog.OnListener() {
                                           @Override
                                           public void onConfirm(Dialog dialog) {
                                               dialog.dismiss();
                                           }

                                           @Override
                                           public void onCancel(Dialog dialog) {
                                               Map<String,Object> map=new HashMap<>();
                                               map.put("approvalno",approvalno);
                                               UiManager.switcher(activity,map, TravelListManagementInfoActivity.class);
                                               dialog.dismiss();
                                           }
                                       }).show();
                               // isMach(false) runs right after show(), without waiting for the
                               // user's choice in the dialog.
                               isMachLisener.isMach(false);
                           }else{
                               //校验通过放行
                               isMachLisener.isMach(true);
                           }
                       }else{
                           ToastUtils.showLong(result.getMsg());
                           isMachLisener.isMach(false);
                       }
                   }
               });
        // Always returns false, whatever the check finds; the real result comes only through
        // isMachLisener.
        return false;
    }

    /**
     * true means the two form numbers matched and the flow may go on.
     */
    public interface IsMachLisener{
        void isMach(boolean isMach);
    }

    /**
     * true means stop the booking and false means go ahead, as isRepeat decides.
     */
    public interface IsRepeatLisener{
        void isRepeatLisener(boolean isRepeat);
    }
    /**
     * Receives the budget check result: true after code 200, false after a failed request.
     */
    public interface SucessIsLisen{
        void setIsSub(boolean isSub);
    }
}

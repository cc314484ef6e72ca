/*
 * Collects a dispatcher's name and phone number and runs a two-step request to join a team.
 * onViewClicked checks both fields and then calls submitTask, which first calls
 * DataManager.getTaskApplyVerify. Only a status-200 reply with data type "1" shows a confirmation
 * ApplyTeamDialog; confirming it sends getTaskTravelApply with the phone number stored under
 * "moble" in the "user" preferences. Any other verify type shows the server message in an
 * acknowledge dialog, and non-200 replies become a long toast. The activity finishes only when the
 * apply call returns type "0" or "3".
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.TaskApplyBean;
import com.ralnelio.hangtianeasygo.tasktravel.views.ApplyTeamDialog;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;

public class JoinTeamActivity extends BaseActivity {
    /**
     * JoinTeamActivity_ViewBinding assigns these four fields from the layout by id and sets them
     * back to null in unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.join_name_ed)
    EditText joinNameEd;
    @BindView(R.id.join_phone_ed)
    EditText joinPhoneEd;
    @BindView(R.id.join_select_tv)
    TextView joinSelectTv;
    @BindView(R.id.join_apply_sub_ll)
    LinearLayout joinApplySubLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_team;
    }

    @Override
    protected void initView() {
        // Paints the status bar with travel_colors_blue_f6 and pads the content below it through
        // fitsSystemWindows. statusBarDarkFont(false) keeps the bar's icons light against the
        // blue.
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViews() {

    }

    /**
     * Both bound views send their clicks here, and the view id picks the branch.
     */
    @OnClick({R.id.join_apply_sub_ll, R.id.join_select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_apply_sub_ll:
                // The text is read without trimming, so a name made only of spaces is not empty to
                // StringUtils.isEmpty and passes this check.
                String name = joinNameEd.getText().toString();
                String phone = joinPhoneEd.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请填写调度员姓名");
                } else if (StringUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请填写调度员电话");
                } else {
                    // Reached only when both checks pass, so submitTask always receives a
                    // non-empty name and a phone that matched the mobile pattern.
                    submitTask(name, phone);
                }
                break;
            case R.id.join_select_tv:
                break;
        }
    }

    /**
     * The second request is sent only after the user confirms the dialog opened by the first
     * reply. joinName and joinPhone are captured by the nested listeners and reused unchanged in
     * that later call.
     */
    public void submitTask(String joinName, String joinPhone) {
        // Read once, before any request is made, and captured for the apply call; if the "moble"
        // key was never written, an empty string is sent as the third argument.
        String mbles = getSharedPreferences("user", Context.MODE_PRIVATE).getString("moble", "");
        // The DialogObserver is built with this activity. super.onNext runs before any branching,
        // so whatever the base observer does with each reply happens first.
        DataManager.INSTANCE.getTaskApplyVerify(joinName, joinPhone)
                .subscribe(new DialogObserver<Result<TaskApplyBean>>(this) {
                    @Override
                    public void onNext(Result<TaskApplyBean> taskApplyBeanResult) {
                        super.onNext(taskApplyBeanResult);
                        // A non-200 status skips all dialogs and shows only the Result's top-level
                        // message as a long toast.
                        if (taskApplyBeanResult.getStatus() == 200) {
                            // Only type "1" leads on to the confirm-and-apply dialog. Every other
                            // type, for example "0", shows getData().getMsg() with a single
                            // acknowledge button and sends nothing more.
                            if (taskApplyBeanResult.getData().getType().equals("1")) {
                                //type=1
                                new ApplyTeamDialog.Builder(JoinTeamActivity.this)
                                        .setTitle("提示")
                                        .setCancel("我再想想")
                                        .setConfirm("立即提交")
                                        .setMessage(taskApplyBeanResult.getData().getMsg())
                                        .setListener(new ApplyTeamDialog.OnListener() {

                                            // Confirming starts the second request with the same
                                            // name and phone plus the stored mobile number; no
                                            // more field checks are run at this point.
                                            @Override
                                            public void onConfirm(Dialog dialog) {
                                                //确认
                                                DataManager.INSTANCE.getTaskTravelApply(joinName, joinPhone, mbles).subscribe(new DialogObserver<Result<TaskApplyBean>>(JoinTeamActivity.this) {
                                                    @Override
                                                    public void onNext(Result<TaskApplyBean> taskApplyBeanResult) {
                                                        super.onNext(taskApplyBeanResult);
                                                        // As with the verify call, a non-200 status only
                                                        // produces a toast, and the user stays on this
                                                        // screen.
                                                        if (taskApplyBeanResult.getStatus() == 200) {
                                                            // Types "0" and "3" from the apply call end the
                                                            // flow: the message is toasted and the activity
                                                            // finishes, returning to the screen that opened it.
                                                            // Any other type keeps the user here and shows the
                                                            // message in an acknowledge-only dialog.
                                                            if (taskApplyBeanResult.getData().getType().equals("0") || taskApplyBeanResult.getData().getType().equals("3")) {
                                                                ToastUtils.showLong(taskApplyBeanResult.getData().getMsg());
                                                                JoinTeamActivity.this.finish();
                                                            } else {
                                                                new ApplyTeamDialog.Builder(JoinTeamActivity.this)
                                                                        .setTitle("提示")
                                                                        .setCancel("")
                                                                        .setConfirm("我知道了")
                                                                        .setMessage(taskApplyBeanResult.getData().getMsg())
                                                                        .setListener(new ApplyTeamDialog.OnListener() {
                                                                            @Override
                                                                            public void onConfirm(Dialog dialog) {
                                                                                // Closes only this result dialog; the activity stays
                                                                                // open so the user can edit the fields and submit
                                                                                // again.
                                                                                dialog.dismiss();
                                                                            }

                                                                            @Override
                                                                            public void onCancel(Dialog dialog) {

                                                                            }
                                                                        }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                                                                        .show();
                                                            }
                                                        } else {
                                                            // Uses the top-level Result message rather than
                                                            // getData().getMsg(), because the status check
                                                            // failed before the data was looked at.
                                                            ToastUtils.showLong(taskApplyBeanResult.getMsg());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                                //取消
                                            }
                                        }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                                        .show();
                            } else {
                                // Any verify type other than "1" ends here: the server message is
                                // shown, and confirming only closes the dialog.
                                new ApplyTeamDialog.Builder(JoinTeamActivity.this)
                                        .setTitle("提示")
                                        .setCancel("")
                                        .setConfirm("我知道了")
                                        .setMessage(taskApplyBeanResult.getData().getMsg())
                                        .setListener(new ApplyTeamDialog.OnListener() {

                                            @Override
                                            public void onConfirm(Dialog dialog) {
                                                //确认
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                                //取消
                                            }
                                        }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                                        .show();
                            }
                        } else {
                            //提示status
                            ToastUtils.showLong(taskApplyBeanResult.getMsg());
                        }
                    }
                });
    }
}

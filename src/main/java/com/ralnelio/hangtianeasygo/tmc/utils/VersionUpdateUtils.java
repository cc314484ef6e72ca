/*
 * Checks the server for a newer app version and leads the user from an update dialog, through
 * storage permissions and network checks, to starting VersionUpdateService. doVersionExamine posts
 * the company and user ids, and a 200 response flows into dealExamineVersionResult, which opens
 * showVersionUpdateDialog when the versions differ. The dialog's top button runs the permission
 * check. While a request is outstanding, the host activity has to forward its result to
 * dealRequestPermissionsResult to resume. Fields hold the live dialog, plus the version name and
 * download URL that are read later when the service intent is built.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.bean.VersionUpdateInfoBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.views.CustomMyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionUpdateUtils {

    private Activity activity;
    /**
     * When true, a failed check and the no-version case each show a toast; otherwise those paths
     * stay silent.
     */
    private boolean isShowToast = false;
    /**
     * Latest update dialog. Its button listeners and doVersionUpdate dismiss it through this
     * field, which showVersionUpdateDialog assigns before the dialog is shown.
     */
    private CustomMyDialog dialog;

    private PermissionUtils permissionUtils;
    private String downloadUrl;
    private String versionName;
    /**
     * Created on the first permission check and set back to null once a permission result is
     * handled; isDealtPermissionsOfVersionUpdate reads that null as finished.
     */
    private List<String> permissionsOfVersionUpdate;

    public VersionUpdateUtils(Activity activity){
        this.activity=activity;
    }


    public static VersionUpdateUtils newInstance (Activity activity){
        return new VersionUpdateUtils(activity);
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * Each public entry point and the service start return early through this check, so no dialog,
     * request or service call is made for a null or finishing activity.
     */
    private boolean isActivityShowing(){
        return activity!=null&&!activity.isFinishing()?true:false;
    }

    public void doVersionExamine() {
        if (!isActivityShowing()){ return;}
        Map<String, String> parameMap = new HashMap<>();
        // Without a logged-in user, both ids are sent as empty strings.
        parameMap.put("companyid", MobileBussinessApplication.mUserInfoBean!= null ? "" + MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
        parameMap.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean!= null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        String json = AppUtils.getJson(parameMap);
        RetrofitUtil.versionUpdate(activity, json, VersionUpdateInfoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean obj, @NonNull int code, String msg, Object extra) {
                // Responses with any other code, and calls to onFailed, end the check with no
                // message even when isShowToast is true.
                if(code == 200) {
                    VersionUpdateInfoBean versionInfo = new Gson().fromJson(obj.getData(), VersionUpdateInfoBean.class);
                    dealExamineVersionResult(versionInfo, obj.getMsg());
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    public void dealExamineVersionResult(VersionUpdateInfoBean data, String msg){
        if (!isActivityShowing()){ return;}
        if (data == null) { // 版本检测失败
            if (isShowToast) {
                ToastUtils.showTextToast(msg);
            }
            return;
        }
        String currVersion = DeviceUtils.getVersion(activity);
        if (data != null && !DeviceUtils.isNull(currVersion)) {
            String downversion = data.getCurrVersion();
            /**是否需要强制更新：0非强制，其他为强制*/
            String isforce = data.getIsforce();
            // No dialog and no toast appear when the strings match or when
            // DeviceUtils.maxString(downversion, currVersion) returns false.
            if (!currVersion.equals(downversion)) {
                if (DeviceUtils.maxString(downversion, currVersion)) {
                    if (isforce.equals("0")) {
                        //显示版本更新对话框 非强制更新
                        showVersionUpdateDialog(data, false);
                    } else {
                        //显示版本更新对话框 强制更新
                        showVersionUpdateDialog(data, true);
                    }
                }
            }
        } else {
            // Reached only when DeviceUtils.isNull reports the installed version string as empty,
            // because data is already known to be non-null here.
            if (isShowToast) {
                ToastUtils.showTextToast("已经是最新版本了");
            }
        }

    }


    public void showVersionUpdateDialog(final VersionUpdateInfoBean data, boolean isforce) {
        if (!isActivityShowing()){ return;}
        // Saved for startVersionUpdateService, which may run later from a permission callback or
        // from the no-Wi-Fi confirmation.
        versionName = data.getCurrVersion();
        downloadUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic27.nipic.com%2F20130129%2F11507979_020415120167_2.jpg&refer=http%3A%2F%2Fpic27.nipic.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1627106750&t=8435f9e7dfb1224eeeec13befeaa9667";

        dialog= new CustomMyDialog.Builder(activity)
                .setVersionName("ddddsdsd")
                .setContent("dsdsdsdsdd")
                .setTopText("开启新版")
                .setBottomText("稍后再说")
                .setTopOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A true result leaves the dialog open while the permission request is
                        // outstanding; the update then resumes from dealRequestPermissionsResult.
                        if (!checkPermissionsOfVersionUpdate()) {
                            callUpdateVersionImmediately();
                            dialog.dismiss();
                        }
                    }
                })
                .setBottomOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Records on the application object that the user postponed this update.
                        MobileBussinessApplication.getApplication().isShowVersionUpdate = true;
                    }
                })
                .create(isforce);

        dialog.show();
    }

    /**
     * 立即更新
     */
    private void callUpdateVersionImmediately() {
        // Prevents a second download from starting while VersionUpdateService is already running.
        if (DeviceUtils.isServiceRunning(activity, VersionUpdateService.class.getName())) {
            ToastUtils.showTextToast("新版安装包正在安装中");
        }
        else {
            doVersionUpdate();
        }
    }

    /**
     * 检查版本更新所须权限
     */
    private boolean checkPermissionsOfVersionUpdate() {
        if (!isActivityShowing()){ return false ;}
        if (permissionUtils == null) {
            permissionUtils = PermissionUtils.newInstance(activity);
        }
        // The list doubles as the pending-request marker, so it is rebuilt here after
        // dealRequestPermissionsResult has cleared it.
        if (permissionsOfVersionUpdate == null) {
            permissionsOfVersionUpdate = new ArrayList<>();
            permissionsOfVersionUpdate.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsOfVersionUpdate.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionUtils.requestPermissions(permissionsOfVersionUpdate);
    }

    public void dealRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive before any permission check are ignored.
        if (permissionUtils != null && permissionsOfVersionUpdate != null) {
            // Only a successful result continues the update, but the list is cleared either way so
            // the next check builds it again.
            if (permissionUtils.dealRequestPermissionsResult(permissionsOfVersionUpdate, requestCode, permissions, grantResults)) {
                callUpdateVersionImmediately();
            }
            permissionsOfVersionUpdate = null;
        }
    }

    /** 处理版本更新权限结束 */
    public boolean isDealtPermissionsOfVersionUpdate() {
        return permissionsOfVersionUpdate == null;
    }


    private void doVersionUpdate() {
        if (!isActivityShowing()){ return;}
        if (DeviceUtils.checkNetWork(activity)) {
            // On a non-Wi-Fi connection, the update dialog is replaced by a confirmation, and only
            // its right button (继续下载) starts the download.
            if (!DeviceUtils.isWifi(activity)) {
                dialog.dismiss();
                MyDialog myDialog = DialogUtil.showDialog(activity, "提示", "放弃", "继续下载", activity.getString(R.string.version_update_no_wifi), new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        startVersionUpdateService();
                    }
                });
                // Back and outside touches are disabled, so the user has to pick one of the two
                // buttons.
                myDialog.setCancelable(false);
                myDialog.setCanceledOnTouchOutside(false);
            } else {
                startVersionUpdateService();
            }
        } else {
            ToastUtils.showTextToast("哎呀~ 网络走丢了");
        }
    }

    private void startVersionUpdateService(){
        if (!isActivityShowing()){ return;}
        // Checked before the toast and the intent, so no service is started without external
        // storage.
        if (!DeviceUtils.isSDCardAvailable()) {
            ToastUtils.showTextToast("抱歉！该手机没有存储卡，不能下载体验新版本。");
            return;
        }

        ToastUtils.showTextToast("开始下载新版本安装包");
        Intent intent = new Intent(activity, VersionUpdateService.class);
        // A null field is sent as an empty string rather than as a missing extra.
        intent.putExtra("download_url", downloadUrl == null ? "" : downloadUrl);
        intent.putExtra("version_name", versionName == null ? "" : versionName);
        activity.startService(intent);
    }

}

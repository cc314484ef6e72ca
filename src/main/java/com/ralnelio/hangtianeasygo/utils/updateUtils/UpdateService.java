/*
 * Downloads an APK from the URL passed in the start intent to one fixed file in the external cache
 * directory, shows progress in a notification, then launches installation. onStartCommand reads
 * the URL, posts a 0% notification and hands the download to UpdateManager with a listener. Each
 * listener callback updates the notification. On pause, failure or finish the callback stops the
 * service, and pause and failure also delete the partial file. getInstallApkIntent chooses a
 * content Uri, a file Uri or a detour through InstallPermissionActivity, depending on Android
 * version and install permission. installApk is the follow-up once that permission is granted.
 */
package com.ralnelio.hangtianeasygo.utils.updateUtils;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessAppContext;

import java.io.File;

/**
 * 版本更新Service
 */

public class UpdateService extends Service {
    /**
     * Computed once when the class loads, so the application context singleton must already hold a
     * context before this class is first touched.
     */
    private static final String savePath = MobileBussinessAppContext.getInstance().getContext().getExternalCacheDir().getAbsolutePath();
    /**
     * Every download uses this same path, so successive updates write to one file.
     */
    private static final String saveFileName = savePath + File.separator + "ewanyuan.apk";

    private String apkUrl;
    private String filePath;
    private NotificationUtils mNotificationUtils;

    /**
     * Intent extra key under which callers put the download URL.
     */
    public static final String APK_URL = "apk_url";

    /**
     * 初始化通知
     */
    @Override
    public void onCreate() {
        super.onCreate();
        filePath = saveFileName;
        mNotificationUtils = new NotificationUtils(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may pass a null intent when it restarts a killed service. With no URL to
        // read, only this start request is stopped and the service asks not to be recreated.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        apkUrl = intent.getStringExtra(APK_URL);
        // 开始下载,显示通知
        notifyUser(getString(R.string.update_download_start), 0);
        // 开始下载
        startDownload();
        // Returns the base Service default, so restart behaviour here differs from the
        // START_NOT_STICKY used for the null case.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * 发送Notification
     */

    private void notifyUser(String result, int progress) {
        // Only at 100% or more does tapping the notification open the install intent. Below that
        // it carries a PendingIntent for an empty Intent.
        mNotificationUtils.sendNotificationProgress(getString(R.string.app_name), result, progress, progress >= 100 ? getContentIntent() : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        UpdateManager.getInstance().
                startDownload(apkUrl, filePath, new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgressChanged(int progress, String downloadUrl) {
                        notifyUser(getString(R.string.update_download_processing), progress);
                    }

                    // A pause is handled like a failure: the partial file is removed and the
                    // service ends, so a paused download is never resumed here.
                    @Override
                    public void onPaused(int progress, int completeSize, String downloadUrl) {
                        notifyUser(getString(R.string.update_download_failed), progress);
                        deleteApkFile();  //删除下载失败的文件
                        stopSelf();
                    }

                    @Override
                    public void onFinished(int completeSize, String downloadUrl) {
                        // The notification posted at 100% also carries the install intent, so the
                        // user can start installation from it as well as through the activity
                        // launched below.
                        notifyUser(getString(R.string.update_download_finish), 100);
                        // 停止掉当前的服务
                        stopSelf();
                        // 开始安装
                        startActivity(getInstallApkIntent());


                    }

                    @Override
                    public void onPrepared(long totalSize, String address) {

                    }

                    @Override
                    public void onFailure() {
                        notifyUser(getString(R.string.update_download_failed), 0);
                        deleteApkFile(); //删除下载失败的文件
                        stopSelf();
                    }
                });
    }

    /**
     * Built for every notification at 100%, so each call rebuilds the install intent. On Android
     * O+ without install permission, each call also replaces the permission listener.
     */
    private PendingIntent getContentIntent() {
        return PendingIntent.getActivity(this, 0, getInstallApkIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns an ACTION_VIEW intent for the APK. On Android O and above, when installing unknown
     * apps is not allowed, it returns an intent for InstallPermissionActivity instead. Example: on
     * Android 9 without the permission the caller gets the permission activity intent, and
     * installation happens later via installApk.
     */
    private Intent getInstallApkIntent() {
        File url = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //判断是否是AndroidN以及更高的版本
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this, "com.ralnelio.hangtianeasygo.activity.fileprovider", url);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");//设置intent的data和Type待用，这样系统就可以识别出要支持依赖到那个文件。

            // 兼容8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    // This static listener is the only link from the permission screen back to
                    // this service; the last one assigned wins.
                    InstallPermissionActivity.sListener = new UpdateManager.InstallPermissionListener() {
                        @Override
                        public void permissionSuccess() {
                            installApk();
                        }

                        @Override
                        public void permissionFail() {
                            Toast.makeText(UpdateService.this, "授权失败，无法安装应用", Toast.LENGTH_LONG).show();
                        }

                    };
                    // NEW_TASK is required because the activity is started from a Service context.
                    Intent intent2 = new Intent(UpdateService.this, InstallPermissionActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 跳转页面用于安装未知应用权限提示
                    return intent2;
                }
            }
        } else {
            // 低版本直接使用文件路径
            intent.setDataAndType(Uri.parse("file://" + url.getPath()), "application/vnd.android.package-archive");
        }

        return intent;
    }

    /**
     * 安装应用
     */
    private void installApk() {
        // Reached only from the permission callback, which exists only on the Android O+ path, so
        // the content Uri is built without a version check.
        File url = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri contentUri;
        contentUri = FileProvider.getUriForFile(this, "com.ralnelio.hangtianeasygo.activity.fileprovider", url);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");//设置intent的data和Type待用，这样系统就可以识别出要支持依赖到那个文件。
        startActivity(intent);

    }

    /**
     * 删除下载失败安装包
     */

    private void deleteApkFile() {
        File apkFile = new File(filePath);
        // A missing file or a directory at this path is left alone.
        if (apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
    }
}

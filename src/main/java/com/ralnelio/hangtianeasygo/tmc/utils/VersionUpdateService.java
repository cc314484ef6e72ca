/*
 * Downloads a file from the URL given in the start intent and shows its progress in a
 * notification. onStartCommand prepares the notification builder and starts a background thread.
 * The thread streams the response into a file under the app's external pictures directory, keeps
 * byte counts in shared fields, and posts progress, completion or error messages to a main-thread
 * Handler. The handler refreshes the notification from those counts. On completion or error it
 * removes the notification and stops the service.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ralnelio.hangtianeasygo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class VersionUpdateService extends Service {

    private final String TAG = VersionUpdateService.class.getSimpleName();

    private NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;

    private final int NOTIFY_ID = 10;

    /**
     * Content length reported by the server; the download thread writes it and the main thread
     * reads it to compute the percentage.
     */
    private long fileTotalSize;

    /**
     * Bytes written so far; reset to zero at the start of each download.
     */
    private long downloadingSize;

    private String versionName;

    /**
     * Message codes that the handler's dispatchMessage switches on.
     */
    private final int MSG_UPDATE_PROGRESS = 0x01;
    private final int MSG_DOWNLOAD_COMPLETED = 0x02;
    private final int MSG_DOWNLOAD_ERROR = 0x03;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing. START_NOT_STICKY means the system does not recreate the
        // service if its process is killed during a download.
        if (intent != null) {
            // The builder is prepared before the thread starts, so the first progress message has
            // a notification to update.
            initNotificationView();

            startDownloadAPK(intent.getStringExtra("download_url"));

            versionName = intent.getStringExtra("version_name");
        }
        return START_NOT_STICKY;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the progress notification if the service is stopped while it is still showing.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
        notificationManager = null;
        notificationBuilder = null;
    }

    // 开始下载
    private void startDownloadAPK(String downloadUrl) {
        new DownloadAPKThread(downloadUrl).start();
    }

    private void initNotificationView() {
        // Both objects are reused across start commands. The builder is nulled after each download
        // ends, so a later start rebuilds it at 0%.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.FLAG_NO_CLEAR);
            notificationBuilder.setProgress(100, 0, false);
        }
    }

    /**
     * 下载线程
     */
    private class DownloadAPKThread extends Thread {
        private String downloadUrl;

        public DownloadAPKThread(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override
        public void run() {
            // Each failure path posts one error message and returns; the handler then shows the
            // error and stops the service.
            if (TextUtils.isEmpty(downloadUrl) || !URLUtil.isNetworkUrl(downloadUrl)) {
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            if (!DeviceUtils.isSDCardAvailable()){
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            URL url = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                url = new URL(downloadUrl);
            } catch (MalformedURLException e) {
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            try {
                URLConnection connection = url.openConnection();
                connection.connect();
                is = connection.getInputStream();
                if (is == null) {
                    handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                    return;
                }

                // getContentLength gives -1 when the length is unknown. Zero or unknown is treated
                // as an error because the percentage needs a total.
                final long contentLength = connection.getContentLength();
                if (contentLength < 1) {
                    handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                    return;
                }
                fileTotalSize = contentLength;

                File downloadPath = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Content goes to one fixed file in the app's external pictures directory.
                // FileOutputStream truncates it, so each download overwrites the previous one.
                File file = new File(downloadPath + "/tupian");
                if (!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()){
                    boolean isSuc = file.createNewFile();
                    if (!isSuc){
                        handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                        return;
                    }
                }
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                // Counts reads of up to 1 KB each, so the notification updates on the first read
                // and then every 100th read, not on every read.
                int frequentUpdateCount = 0;
                downloadingSize = 0;
                while ((length = is.read(buffer)) != -1) {
                    frequentUpdateCount++;
                    downloadingSize += length;
                    fos.write(buffer, 0, length);

                    if (frequentUpdateCount == 1 || (frequentUpdateCount % 100) == 0) {
                        // Each update is posted with a one-second delay and reads the counters
                        // only when it runs, so it shows the progress at that moment.
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    }
                }
                // The directory object travels as the message payload; onDownloadCompleted only
                // logs it.
                Message.obtain(handler, MSG_DOWNLOAD_COMPLETED, downloadPath).sendToTarget();
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
            } finally {
                // Runs on every exit from the try, including the early returns, so both streams
                // are closed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null){
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created while the service is constructed on the main thread, so it uses the main looper and
     * all notification changes run there. Overriding dispatchMessage handles every message
     * directly and skips the usual callback step.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    updateNotification();
                    break;
                case MSG_DOWNLOAD_COMPLETED:
                    // Completion and error both stop the service, and onDestroy then cancels the
                    // notification again.
                    onDownloadCompleted(msg.obj);
                    stopSelf();
                    break;
                case MSG_DOWNLOAD_ERROR:
                    onDownloadError();
                    stopSelf();
                    break;
                default:
                    break;
            }
        }
    };

    private void updateNotification() {
        if (notificationBuilder != null) {
            int percent = 0;
            if (fileTotalSize > 0 && downloadingSize > 0) {
                // Integer division runs before Math.round. For example, 51,200 of 102,400 bytes
                // gives 50, and 1,000 of 3,000 gives 33.
                percent = Math.round( downloadingSize * 100 / fileTotalSize);
            }
            notificationBuilder.setProgress(100, percent, false);
            // The downloading_apk string is a format string filled with the percent text, such as
            // "50%".
            notificationBuilder.setContentText(String.format(getResources().getString(R.string.downloading_apk), percent + "%"));
            notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
        }
    }

    private void onDownloadError() {
        notificationManager.cancel(NOTIFY_ID);
        // With the builder null, any progress message still queued does nothing, so it cannot
        // bring the notification back after cancel.
        notificationBuilder = null;

        ToastUtils.showTextToast("哎呀~ 下载出错了！");
    }

    private void onDownloadCompleted(Object downloadPath) {
        notificationManager.cancel(NOTIFY_ID);
        // Nulling the builder here stops delayed progress messages from showing the notification
        // again after completion.
        notificationBuilder = null;

        Log.d("VersionUpdateService", "downloadPath:"+downloadPath);
    }
}

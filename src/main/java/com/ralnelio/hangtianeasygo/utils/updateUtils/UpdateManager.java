package com.ralnelio.hangtianeasygo.utils.updateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an apk to a file on a thread of its own and reports the progress.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Told by InstallPermissionActivity whether installing apps from this source was allowed.
     */
    public interface InstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }

    public void startDownload(final String downloadUrl, final String filePath, final UpdateDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(downloadUrl, filePath, listener);
            }
        }).start();
    }

    private void download(String downloadUrl, String filePath, UpdateDownloadListener listener) {
        listener.onStart();
        HttpURLConnection connection = null;
        int completeSize = 0;
        int progress = 0;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            long totalSize = connection.getContentLength();
            listener.onPrepared(totalSize, downloadUrl);
            File file = new File(filePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    completeSize += len;
                    if (totalSize > 0) {
                        int newProgress = (int) (completeSize * 100L / totalSize);
                        // Reported once per whole percent.
                        if (newProgress > progress) {
                            progress = newProgress;
                            listener.onProgressChanged(progress, downloadUrl);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            listener.onFinished(completeSize, downloadUrl);
        } catch (IOException e) {
            // A download broken off after it began counts as paused; one that never began as failed.
            if (completeSize > 0) {
                listener.onPaused(progress, completeSize, downloadUrl);
            } else {
                listener.onFailure();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

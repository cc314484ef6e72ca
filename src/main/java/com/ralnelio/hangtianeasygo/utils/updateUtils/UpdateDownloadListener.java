package com.ralnelio.hangtianeasygo.utils.updateUtils;

/**
 * Progress of one apk download run by UpdateManager. Callbacks arrive on the download thread.
 */
public interface UpdateDownloadListener {

    void onStart();

    void onPrepared(long totalSize, String downloadUrl);

    void onProgressChanged(int progress, String downloadUrl);

    void onPaused(int progress, int completeSize, String downloadUrl);

    void onFinished(int completeSize, String downloadUrl);

    void onFailure();
}

package com.ralnelio.hangtianeasygo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralnelio.hangtianeasygo.utils.updateUtils.UpdateService;

/**
 * Offers the new version found by the update check; on "立即更新" UpdateService downloads and installs
 * it.
 */
public class UpdateManager2 {

    private Context context;
    private String updateLink;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * True once the user chose to update.
     */
    private boolean updateOperator;

    public UpdateManager2(Context context, String updateLink) {
        this.context = context;
        this.updateLink = updateLink;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public boolean isUpdateOperator() {
        return updateOperator;
    }

    public void checkUpdateInfo() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        updateOperator = true;
                        installApk();
                    }
                })
                .setNegativeButton("以后再说", null)
                .create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * Downloads the new version in UpdateService, which then opens the installer.
     */
    public void installApk() {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(UpdateService.APK_URL, updateLink);
        context.startService(intent);
    }
}

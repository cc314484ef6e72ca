package com.ralnelio.hangtianeasygo.utils.updateUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralnelio.hangtianeasygo.R;

/**
 * The one notification that shows how far the update download has got.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "update";
    private static final int NOTIFICATION_ID = 1001;

    private Context context;
    private NotificationManager manager;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void sendNotificationProgress(String title, String content, int progress, PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_notification_wanyuan)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setOnlyAlertOnce(true)
                .setAutoCancel(progress >= 100);
        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}

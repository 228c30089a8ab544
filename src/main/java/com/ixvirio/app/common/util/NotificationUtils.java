package com.ixvirio.app.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ixvirio.app.common.notification.NotificationHelper;

/**
 * Posts a message notification whose tap starts the given intent.
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /**
     * defaults takes NotificationCompat.DEFAULT_* flags (0 for none); notifyId replaces an earlier
     * notification with the same id.
     */
    public static void showNotification(Context context, int icon, String title, String message,
                                        int defaults, int notifyId, Intent intent) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = NotificationHelper.createBuilder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationHelper.show(context, builder.build(), notifyId);
    }
}

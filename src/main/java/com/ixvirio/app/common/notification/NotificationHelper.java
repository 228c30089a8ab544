/*
 * Makes notifications on the single channel "muses", then posts or removes them by id through the
 * system NotificationManager. Call createBuilder before show, so that on Android 8 and later the
 * channel exists when the notification is posted. NotificationUtils chains the two calls in that
 * order.
 */
package com.ixvirio.app.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Builds and posts the app's notifications on its one channel.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "muses";

    private NotificationHelper() {
    }

    /**
     * On Android 8 and later the channel is created on every call. Creating it again with the same
     * id keeps its existing importance, and older versions ignore the channel id.
     */
    public static NotificationCompat.Builder createBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public static void show(Context context, Notification notification, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    public static void cancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}

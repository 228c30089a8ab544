/*
 * Downloads an app update from the URL in the "url" extra, shows its progress in a notification,
 * then opens the package installer on the downloaded file. onStartCommand shows the notification,
 * creates a DownloadHandler on the calling thread's looper and starts a DownloadThread.
 * DownloadCallback posts UPDATE_PROGRESS, UPDATE_COMPLETE or UPDATE_CANCEL to that handler, which
 * makes all notification changes. The progress field is shared: the callback writes the latest
 * percentage, and the handler reads it for display and resets it on completion.
 */
package com.ixvirio.muses.presentation.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.notification.NotificationHelper;
import com.ixvirio.app.common.service.BaseService;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;

import java.io.File;

public class UpgradeDownloadService extends BaseService {

    /**
     * UPDATE_ERROR shows obj as a toast; DownloadCallback and DownloadThread post only the other
     * three codes.
     */
    static final int UPDATE_ERROR = 0;
    static final int UPDATE_COMPLETE = 2;
    static final int UPDATE_PROGRESS = 3;
    static final int UPDATE_CANCEL = 4;

    private boolean downloading = false;

    DownloadHandler handler;
    /**
     * Last percentage posted by DownloadCallback, 0 to 100; the handler reads it for the
     * notification text and bar.
     */
    int progress = 0;
    /**
     * Fixed id, so every show replaces the same notification and cancel removes it; it is also the
     * PendingIntent request code.
     */
    private int notificationId = 1234;
    private NotificationCompat.Builder notificationBuilder;

    public UpgradeDownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all setup, so no download starts.
        if (intent != null) {
            notificationBuilder = createNotificationBuilder();
            notificationBuilder.setContentText(getString(R.string.service_downloaded)+progress+"%");
            NotificationHelper.show(this,notificationBuilder.build(),notificationId);

            // onStartCommand runs on the main thread, so this is the main looper. Each start
            // replaces handler, so a DownloadThread from an earlier start reports to the newest
            // handler through task.service.handler.
            handler = new DownloadHandler(Looper.myLooper(), this);

            // The handler ignores obj here and redraws from the progress field, showing the bar at
            // the current value.
            Message msg = handler.obtainMessage(UPDATE_PROGRESS, 0);
            handler.sendMessage(msg);

            String url = intent.getStringExtra("url");
            // A missing extra gives a null url; DownloadThread then throws inside its try and
            // posts UPDATE_CANCEL.
            startDownload(url);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private NotificationCompat.Builder createNotificationBuilder(){
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent intent = PendingIntent.getActivity(this, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setProgress(0, 0, false) leaves the bar hidden until the first UPDATE_PROGRESS sets a
        // maximum of 100.
        NotificationCompat.Builder builder = NotificationHelper.createBuilder(this)
                .setContentIntent(intent)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name)+getString(R.string.service_update))
                .setWhen(System.currentTimeMillis())
                .setProgress(0, 0, false)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setLargeIcon(icon)
                .setSmallIcon(android.R.drawable.stat_sys_download);
        return builder;
    }

    private void startDownload(String url){
        DownloadThread downloadTask = new DownloadThread(this, url);
        downloadTask.start();
    }


    /**
     * Does nothing if the file is missing. FLAG_ACTIVITY_NEW_TASK is needed because the context
     * passed in is the service, not an activity.
     */
    private void installApk(File file, Context context) {
        if (file != null && file.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            i.setAction(Intent.ACTION_VIEW);
            //执行的数据类型
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }

    /**
     * Runs on the looper given in onStartCommand; as an inner class it reads and writes the
     * service's progress and notificationBuilder directly.
     */
    class DownloadHandler extends Handler {

        private Context context;

        public DownloadHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg != null){
                switch (msg.what) {
                    case UPDATE_ERROR:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        break;
                    case UPDATE_COMPLETE:
                        // Reset so the next download's five-point threshold in DownloadCallback
                        // starts from zero.
                        progress = 0;
                        NotificationHelper.cancel(context,notificationId);
                        installApk((File)msg.obj, context);
                        stopSelf();
                        break;
                    case UPDATE_PROGRESS:
                        // Normally set in onStartCommand; building it here covers a progress
                        // message arriving while it is still null.
                        if(notificationBuilder == null){
                            notificationBuilder = createNotificationBuilder();
                        }
                        notificationBuilder.setContentText(getString(R.string.service_downloaded)+progress+"%");
                        // Progress 45, for example, fills 45 of 100 and the text ends in 45%.
                        notificationBuilder.setProgress(100, progress, false);
                        NotificationHelper.show(context,notificationBuilder.build(),notificationId);
                        break;
                    case UPDATE_CANCEL:
                        NotificationHelper.cancel(context,notificationId);
                        break;
                    default:
                        break;
                }
            }
        }
    }


}

/*
 * Keeps MessageService running by starting it on each start command, on each five-minute wake-up
 * and again when this service is destroyed. A KeepAliveThread posts a delayed WAKE_TAG message to
 * a ProtectHandler and then blocks; the handler starts MessageService and signals the thread,
 * which loops to post the next one. onStartCommand also puts the service in the foreground and
 * schedules a repeating RTC_WAKEUP alarm that broadcasts the wakeup action about once a minute.
 */
package com.ixvirio.muses.presentation.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.ixvirio.app.utils.log.Logger;

/**
 *   保持MessageService运行
 */
public class ProtectService extends Service {
    // 常驻Notification的ID，
    public static final int NOTIFICATION_ID = -1001;
    /**
     * Built in onCreate, so it is bound to the main looper; the keep-alive thread posts to it and
     * onDestroy clears its pending wake-up.
     */
    private Handler wakeHandler;
    static final int WAKE_TAG = 1;

    /**
     * Package-visible so ProtectHandler can call signal on it after each wake-up.
     */
    KeepAliveThread keepAliveThread;

    @Override
    public void onCreate() {
        watchBinder(new Binder());
        wakeHandler = new ProtectHandler(this);
        // Created in onCreate, before any start command, so onStartCommand, ProtectHandler and
        // onDestroy all find it set.
        keepAliveThread = new KeepAliveThread();
        keepAliveThread.start();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMessageService(this);
        // On API 18 and up, InnerService is started first; it calls startForeground with the same
        // NOTIFICATION_ID and then stops itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else {
            startService(new Intent(this, InnerService.class));
            startForeground(NOTIFICATION_ID, new Notification());
        }

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("com.dorrotro.muses.wakeup");
        // Request code 6001 with FLAG_UPDATE_CURRENT makes every start command get the same
        // PendingIntent, so setInexactRepeating replaces the earlier alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 6001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // First delivery is due now, then roughly every 60000 ms; inexact timing lets the system
        // batch and shift these deliveries.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60, pendingIntent);
        return super.onStartCommand(intent, START_STICKY, startId);
    }


    public static class InnerService extends Service {
        public InnerService() {
        }

        @Override
        public void onCreate() {
            Logger.debug("InnerService -> onCreate");
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Logger.debug("InnerService -> onStartCommand");
            startForeground(NOTIFICATION_ID, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onDestroy() {
            Logger.debug("InnerService -> onDestroy");
            super.onDestroy();
        }
    }

    /**
     * Uses the application context so the start does not depend on the caller; starting an already
     * running service only delivers another onStartCommand.
     */
    public void startMessageService(Context context){
        Intent intent = new Intent();
        intent.setClass(context, MessageService.class);
        context.getApplicationContext().startService(intent);
    }

    @Override
    public void onDestroy() {
        startMessageService(this);
        // The keep-alive thread and its pending wake-up end with the service.
        keepAliveThread.isRunning = false;
        // The interrupt wakes the thread out of wait; awaitSignal catches the
        // InterruptedException, so control returns to the loop test on isRunning.
        keepAliveThread.interrupt();
        // Drops the wake-up the thread posted last, so ProtectHandler does not restart
        // MessageService and signal the ended thread five minutes later.
        wakeHandler.removeMessages(WAKE_TAG);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 监控Binder生命
    public boolean watchBinder(IBinder binder) {
        DeathWatcher watcher = new DeathWatcher(binder);
        try {
            binder.linkToDeath(watcher, 0);// 此处flag参数是0
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns true even when linkToDeath threw.
        return true;
    }

    private class DeathWatcher implements IBinder.DeathRecipient {

        private IBinder mWatchedBinder = null;

        public DeathWatcher(IBinder watched) {
            mWatchedBinder = watched;
        }

        @Override
        public void binderDied() {
        }
    }

    class KeepAliveThread extends Thread {
        /**
         * Starts true; onDestroy clears it to end the loop.
         */
        private boolean isRunning = true;

        public void run() {
            // Each pass posts one delayed WAKE_TAG and then waits, so the next is queued only
            // after the handler signals: a wake posted at t=0 is handled at t=300000 ms, and the
            // next is queued then for t=600000 ms.
            while (isRunning) {
                Message msg = wakeHandler.obtainMessage();
                msg.what = WAKE_TAG;
                wakeHandler.sendMessageDelayed(msg, 300000L);/*五分钟后唤醒*/
                awaitSignal();/*在这里等待信号阻塞住线程*/
            }
        }

        //等待信号阻塞线程
        public synchronized void awaitSignal() {
            try {
                wait();/*在这里阻塞住线程*/
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Wakes the thread waiting in awaitSignal; both methods are synchronized on this thread
         * object, as wait and notify require holding its monitor.
         */
        public synchronized void signal() {
            notify();
        }
    }

}

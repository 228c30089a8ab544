/*
 * Keeps a MessageReceiver registered for the service's lifetime: onCreate registers it for socket
 * auth failure, socket message, push-received and time-update broadcasts, and onDestroy
 * unregisters it. Only senders holding the permission named by the app's permission string
 * resource can deliver to it. The nested InnerService enters the foreground with a blank
 * notification and stops itself in the same start call.
 */
package com.ixvirio.muses.presentation.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.service.BaseService;
import com.ixvirio.muses.presentation.constants.Actions;
import com.ixvirio.muses.presentation.receiver.MessageReceiver;

public class MessageService extends BaseService {

    /**
     * One instance is created with the service and used for both register and unregister, because
     * unregisterReceiver needs the exact object that was registered.
     */
    private MessageReceiver receiver = new MessageReceiver();

    public MessageService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
         return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(0, null);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.socketAuthFailedAction);
        filter.addAction(Actions.socketMessageAction);
        filter.addAction("com.dorrotro.muses.intent.action.JPUSH_RECIEIVED_ACTION");
        filter.addAction("com.dorrotro.muses.service.TIME_UPDATE");
        // With a null scheduler Handler, onReceive runs on the main thread.
        registerReceiver(receiver,filter,getString(R.string.muses_permission),null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.info("Message service Destory!");
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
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
            startForeground(-1002, new Notification());
            // Stopping right after startForeground means this service is destroyed after its first
            // start command.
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
}

/*
 * Starts MessageService from a local wake-up broadcast.
 */
package com.ixvirio.muses.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.muses.presentation.service.MessageService;

/**
 * Only the "com.dorrotro.muses.wakeup" action starts MessageService; any other action is ignored.
 */
public class LocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if("com.dorrotro.muses.wakeup".equals(action)){
            Logger.info("wake up");
            Intent serviceIntent = new Intent(context, MessageService.class);
            // The intent names MessageService explicitly, so no action or filter is needed to
            // reach it.
            context.startService(serviceIntent);
        }
    }

}

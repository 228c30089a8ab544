/*
 * Logs the concrete subclass's simple class name on each broadcast received and does nothing else
 * with the context or intent.
 */
package com.ixvirio.app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.utils.log.Logger;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Class simpleName  {}", getClass().getSimpleName());
    }

}

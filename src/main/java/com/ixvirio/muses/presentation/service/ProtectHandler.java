/*
 * Runs on the looper of the thread that built it in ProtectService.onCreate. For each WAKE_TAG
 * message it restarts MessageService and wakes the keep-alive thread so it posts the next wake-up.
 */
package com.ixvirio.muses.presentation.service;

import android.os.Handler;
import android.os.Message;

class ProtectHandler extends Handler {

    final ProtectService service;
    ProtectHandler(ProtectService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ProtectService.WAKE_TAG) {
            service.startMessageService(service);
            service.keepAliveThread.signal();
        }
    }

}

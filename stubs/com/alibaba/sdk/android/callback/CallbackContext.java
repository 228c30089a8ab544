package com.alibaba.sdk.android.callback;

import android.content.Intent;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the Alibaba SDK: takes the activity results the host hands on. The stand-in's own
 * screens start no activity for a result, so no result belongs to it.
 */
public final class CallbackContext {
    private CallbackContext() {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("CallbackContext result {} {} {}", requestCode, resultCode, data);
        return false;
    }
}

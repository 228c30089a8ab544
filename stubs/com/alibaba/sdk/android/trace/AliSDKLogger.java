package com.alibaba.sdk.android.trace;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the Alibaba SDK's logger.
 */
public final class AliSDKLogger {
    private AliSDKLogger() {
    }

    public static void e(String tag, String message, Throwable error) {
        Logger.error("{} {} {}", tag, message, error);
    }
}

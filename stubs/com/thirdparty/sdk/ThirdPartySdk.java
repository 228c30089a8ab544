package com.thirdparty.sdk;

import android.content.Context;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for a third-party SDK's start-up: it only logs.
 */
public final class ThirdPartySdk {
    private ThirdPartySdk() {
    }

    public static void init(Context context) {
        Logger.info("ThirdPartySdk init {}", context.getPackageName());
    }
}

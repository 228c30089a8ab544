package com.ixvirio.app;

import android.app.Application;

import com.ixvirio.app.utils.log.Logger;

/**
 * Start-up hook of BaseApplication, reached only when the application asks for its SDKs.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Application application, boolean initSdk) {
        Logger.info("initialize {} sdk = {}", application.getPackageName(), initSdk);
    }
}

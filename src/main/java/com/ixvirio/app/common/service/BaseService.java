/*
 * Abstract service base that logs each lifecycle and memory callback around the framework's own
 * handling. Its onBind returns null, so clients get no binder unless a subclass overrides it. The
 * other callbacks keep the framework defaults and only add a log line.
 */
package com.ixvirio.app.common.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixvirio.app.utils.log.Logger;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("onCreate#1");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("onBind");
        // With a null binder, a bindService caller gets no interface to call.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("onUnbind");
        // The framework default returns false, which means onRebind is not called on later binds.
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.log("onRebind");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.log("onLowMemory");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log("onConfigurationChanged");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // level is one of the framework's trim-memory constants and is logged unchanged.
        Logger.log("onTrimMemory {}", level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy");
    }
}

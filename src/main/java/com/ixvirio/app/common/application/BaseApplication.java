/*
 * Application base class that builds the app-wide injection component in onCreate. It then
 * initializes the app and third-party SDKs, but only if the subclass's shouldInitSdk allows it.
 * The other lifecycle callbacks only log and defer to the platform. A Handler bound to the thread
 * that constructed the Application lets callers post and cancel delayed tasks.
 */
package com.ixvirio.app.common.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import com.thirdparty.sdk.ThirdPartySdk;
import com.ixvirio.app.AppInitializer;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.di.component.AppComponent;
import com.ixvirio.app.common.di.component.DaggerAppComponent;
import com.ixvirio.app.common.di.module.AppModule;

import javax.inject.Inject;

public abstract class BaseApplication extends Application {

    /**
     * Null until onCreate builds it, so getComponent returns null if called earlier.
     */
    @Inject
    protected AppComponent component;

    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("onCreate");
        // The component is built before SDK setup, so code run from initSdk can already use
        // getComponent.
        initComponent();
        initSdk();
    }

    private void initComponent() {
        component = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.info("onLowMemory");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.info("onTerminate");

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.info("onTrimMemory {}", level);
    }

    @Override
    public String getPackageName() {
        return super.getPackageName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.info("onConfigurationChanged");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Called twice per initSdk, once as the gate and once as an argument, so it should give the
     * same answer each time.
     */
    protected abstract boolean shouldInitSdk();

    private void initSdk() {
        if (shouldInitSdk()) {
            AppInitializer.initialize(this, shouldInitSdk());
            ThirdPartySdk.init(this);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable,delayMillis);
    }

    /**
     * Removes only pending posts of this same Runnable instance; runs that already happened are
     * unaffected.
     */
    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}

/*
 * Application class that sets itself as a static singleton and configures the shared Logger. Only
 * when running in the main process named com.dorrotro.muses does it start MessageService and
 * ProtectService and then initialize the Alibaba SDK, JPush and Kepler, in that order.
 * getProcessName finds the current process name by matching this process's pid against the running
 * app processes. Other processes of the app get the logger but none of the services or SDKs.
 */
package com.dorrotro.muses;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.AlibabaHelper;
import com.ixvirio.app.utils.log.config.LogConfig;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.muses.presentation.service.MessageService;
import com.ixvirio.muses.presentation.service.ProtectService;
import com.a.b.kepler.KeplerInitializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

public class Ixvirio extends BaseApplication {

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static Ixvirio instance = null;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        String processName = getProcessName(this);

        LogConfig configuration = new LogConfig.Builder()
                .logLevel(Log.ERROR).tag("sampleapp").showThreadInfo(false).showStackTrace(false)
                .build();
        Logger.init("Android", configuration);

        // The null check covers getProcessName finding no process with this pid; in that case
        // nothing below runs.
        if (processName != null && processName.equals("com.dorrotro.muses")) {
            startService(new Intent(this, MessageService.class));
            startService(new Intent(this, ProtectService.class));
            initSdk();
            initJPush();
            initLibrary();
        }
    }

    @Override
    protected boolean shouldInitSdk() {
        return false;
    }

    public static Ixvirio getInstance() {
        return instance;
    }

    private void initSdk() {
        try {
            // The isInited flag keeps a second call from initializing the SDK again.
            if (!AlibabaHelper.isInited) {
                AlibabaHelper.initSDK(this, URLEncoder.encode("guanfang", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard Java charset, so this catch only satisfies the checked
            // exception.
            e.printStackTrace();
        }
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        setJPushAlias();
    }

    private void setJPushAlias() {
        Set<String> tags = new HashSet<String>();
        // A single tag is registered, and JPushAliasCallback receives the result.
        tags.add("production");
        JPushInterface.setAliasAndTags(this, "", tags, new JPushAliasCallback(this));
    }

    private void initLibrary() {
        if (!KeplerInitializer.initialized) {
            KeplerInitializer.init(this);
        }
    }

    public String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the first running process whose pid equals ours, or null if none
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}

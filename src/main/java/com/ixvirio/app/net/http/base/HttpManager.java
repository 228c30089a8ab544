/*
 * Holds a process-wide HttpManager whose handler is an OkHttpHandler. getInstance creates it
 * lazily under a class lock with a double null check, and getHandler returns the handler that
 * requests go through.
 */
package com.ixvirio.app.net.http.base;

import android.content.Context;

import com.ixvirio.app.net.http.okhttp.OkHttpHandler;

/**
 * 网络框架管理类 基于OkHttp
 */
public final class HttpManager {
    private static HttpManager instance;
    private HttpHandler handler;

    public HttpManager(Context context) {
        this.init(context);
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(null);
                }
            }
        }
        return instance;
    }

    public HttpHandler getHandler() {
        return handler;
    }

    /**
     * The context is not read, so the null passed from getInstance has no effect on the handler.
     */
    public void init(Context context) {
        handler = new OkHttpHandler();
    }
}

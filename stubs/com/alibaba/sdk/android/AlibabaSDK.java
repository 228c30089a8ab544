package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.impl.LoginServiceImpl;
import com.alibaba.sdk.android.login.impl.c_2;
import com.alibaba.sdk.android.trade.TradeService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba (Taobao) SDK, a sign-in and trade service that can't be had here. It
 * keeps the properties it is given, starts at once, and hands out its login service, its trade
 * service and the item service of com.alibaba.sdk.android.globaltrade.b.
 */
public final class AlibabaSDK {
    private static final Map<String, String> properties = new HashMap<String, String>();
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private static volatile boolean inited;

    private AlibabaSDK() {
    }

    public static void setProperty(String group, String key, String value) {
        properties.put(group + "." + key, value);
    }

    public static String getProperty(String group, String key) {
        return properties.get(group + "." + key);
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        c_2.h = getProperty("kernel", "channel");
        inited = true;
        callback.onSuccess();
    }

    public static boolean isInited() {
        return inited;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            if (type == LoginService.class) {
                service = new LoginServiceImpl();
            } else if (type == GlobalItemService.class) {
                service = new com.alibaba.sdk.android.globaltrade.b.a_2();
            } else if (type == TradeService.class) {
                service = new TradeService();
            }
            if (service != null) {
                services.put(type, service);
            }
        }
        return (T) service;
    }
}

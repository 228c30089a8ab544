/*
 * Lazily created singleton around the SDK login service. It fetches the service and that service's
 * session once, at construction. It then reports login state from that cached session and routes
 * login and logout requests to the service. Each operation does nothing when the service or
 * session was unavailable.
 */
package com.alibaba.sdk.android;

import android.app.Activity;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;

public class TaobaoServiceManager {
    private static volatile TaobaoServiceManager mInstance = null;

    public Session getLoginSession() {
        return loginSession;
    }

    /**
     * Field initializers run before the constructor body, so loginService is already set when the
     * constructor reads the session.
     */
    LoginService loginService = AlibabaSDK.getService(LoginService.class);
    private Session loginSession;

    private TaobaoServiceManager() {
        if (loginService != null) {
            loginSession = loginService.getSession();
        }
    }

    public static TaobaoServiceManager getInstance() {
        if (mInstance == null) {
            synchronized (TaobaoServiceManager.class) {
                if (mInstance == null) {
                    mInstance = new TaobaoServiceManager();
                }
            }
        }
        return mInstance;
    }

    public boolean isLogin() {
        return loginSession != null ? loginSession.isLogin() : false;
    }

    public void LoginTaobao(Activity activity, LoginCallback callback) {
        if (loginService != null) {
            loginService.showLogin(activity, callback);
        }
    }

    public void LoginOutTaobao(Activity activity, LogoutCallback callback) {
        // Logout is requested only while the cached session reports logged in; otherwise the
        // callback is never invoked.
        if (loginService != null && loginSession != null)
            if (loginSession.isLogin())
                loginService.logout(activity, callback);
    }
}

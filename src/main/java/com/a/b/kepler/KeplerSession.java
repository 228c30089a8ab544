/*
 * Lazily created singleton that caches a login token read from the Kepler login class. login wraps
 * the caller's callback so the token is refreshed before the caller hears back. logout refreshes
 * the token afterwards to choose which result to report, and does nothing when not logged in.
 */
package com.a.b.kepler;

import android.app.Activity;
import android.text.TextUtils;

public class KeplerSession {

    private String token;

    private static volatile KeplerSession instance = null;

    private KeplerSession() {
    }

    public static KeplerSession getInstance() {
        if (instance == null) {
            synchronized (KeplerSession.class) {
                if (instance == null) {
                    instance = new KeplerSession();
                }
            }
        }
        return instance;
    }


    public boolean isLoggedIn() {
        // Logged in means the cached token is non-empty; the token changes only through
        // refreshToken.
        return !TextUtils.isEmpty(token);
    }

    public void login(Activity activity, com.kepler.jd.b.c_2 callback) {
        com.kepler.jd.login.a_2.a().a(activity, new SessionCallbackWrapper(this, callback));
    }

    /**
     * 用户退出
     */
    public void logout(Activity activity, com.kepler.jd.b.c_2 callback) {
        if (isLoggedIn()) {
            com.kepler.jd.login.a_2.a().a(activity);
            refreshToken();
            if (!isLoggedIn()) {
                callback.a(null);
            } else {
                callback.a(0);
            }
        }
    }

    public void refreshToken() {
        this.token = com.kepler.jd.login.a_2.a().c();
    }
}

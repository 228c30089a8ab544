package com.alibaba.sdk.android.login;

/**
 * Stand-in for the Alibaba SDK: login settings the host may set.
 */
public final class LoginConfigs {
    /** The ISV code put into a login page's exParams when the page gives none. */
    public static String defaultISVCode;

    private LoginConfigs() {
    }
}

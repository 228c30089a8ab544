package com.alibaba.sdk.android.session.model;

/**
 * Stand-in for the Alibaba SDK: the signed-in session, kept by the login service.
 */
public interface Session {
    boolean isLogin();

    User getUser();
}

package com.alibaba.sdk.android.login.callback;

/**
 * Stand-in for the Alibaba SDK: the answer to a logout.
 */
public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String message);
}

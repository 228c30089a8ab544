package com.alibaba.sdk.android.callback;

/**
 * Stand-in for the Alibaba SDK: the answer to AlibabaSDK.asyncInit.
 */
public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}

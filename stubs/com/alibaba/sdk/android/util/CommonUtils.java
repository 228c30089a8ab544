package com.alibaba.sdk.android.util;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the Alibaba SDK's helpers for service calls.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void onFailure(TradeProcessCallback callback, ResultCode resultCode) {
        if (callback != null) {
            callback.onFailure(resultCode.code, resultCode.message);
        }
    }

    /**
     * Runs the task once the SDK has started; before that the call fails.
     */
    public static void startInitWaitTask(Activity activity, TradeProcessCallback callback, Runnable task, String api) {
        Logger.debug("{} from {}", api, activity);
        if (AlibabaSDK.isInited()) {
            task.run();
        } else {
            onFailure(callback, ResultCode.create(ResultCode.NOT_INITIALIZED, api));
        }
    }
}

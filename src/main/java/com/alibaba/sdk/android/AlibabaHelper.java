/*
 * Starts Alibaba SDK initialization at most once per successful run, using double-checked locking
 * on a static flag.
 */
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.trade.TradeConfigs;

public class AlibabaHelper {
    public static boolean isInited = false;

    public static void initSDK(Context context, String appKey) {
        if (!isInited)  // 避免频繁调用init接口
        {
            synchronized (AlibabaHelper.class) {
                if (!isInited) {
                    TradeConfigs.defaultTaokePid = "";

                    TradeConfigs.defaultItemDetailWebViewType = "";
                    // The app key is set as the kernel channel property before asyncInit starts.
                    AlibabaSDK.setProperty("kernel", "channel", appKey);
                    AlibabaSDK.asyncInit(context,new InitResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Only the success callback sets the flag; after onFailure it stays
                            // false, so a later initSDK call starts initialization again.
                            isInited = true;
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });
                }
            }
        }
    }
}

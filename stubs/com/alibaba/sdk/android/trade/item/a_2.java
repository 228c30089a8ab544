package com.alibaba.sdk.android.trade.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.ixvirio.app.utils.log.Logger;

import java.io.Serializable;

/**
 * Stand-in for the Alibaba SDK's trade page: it opens the URL in a view intent. No payment can be
 * made here, so the page reports unpaid to its callback.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, TradeProcessCallback callback, String url, Serializable extraParams) {
        Logger.info("trade page {} {}", url, extraParams);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        if (callback != null) {
            callback.onFailure(ResultCode.UNPAID, "unpaid");
        }
    }
}

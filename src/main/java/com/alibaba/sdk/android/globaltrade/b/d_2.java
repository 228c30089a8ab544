/*
 * Runnable behind showItemDetailByItemId. It formats the item ID and the URL-encoded extra
 * parameters into the template a_2.b. It then passes the resulting URL, together with the
 * activity, the callback and the raw parameter map, to a static a(...) call.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

final class d_2 extends AbsRunnable {

    final a_2 owner;
    final TradeProcessCallback callback;
    final int sourceType;
    final long itemId;
    final Map extraParams;
    final Activity activity;

    d_2(a_2 owner, TradeProcessCallback callback, int sourceType, long itemId, Map extraParams, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.sourceType = sourceType;
        this.itemId = itemId;
        this.extraParams = extraParams;
        this.activity = activity;
    }

    @Override
    public final void runWithoutException() {
        // Null extra params give no encoded text, so the format's second argument is still a
        // String.
        String exparamsStr = this.extraParams != null?HttpHelper.encodeRequest(this.extraParams):"";
        String url = String.format(com.alibaba.sdk.android.globaltrade.a.a_2.b, this.itemId, exparamsStr);
        if(!TextUtils.isEmpty(url)) {
            // The map is cast to Serializable; a null map passes the cast unchanged.
            com.alibaba.sdk.android.trade.item.a_2.a(this.activity, this.callback, url, (Serializable)this.extraParams);
        }
    }
}

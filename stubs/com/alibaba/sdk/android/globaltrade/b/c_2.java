package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK: opens the item page of a_2's call, as d_2 does.
 */
final class c_2 extends AbsRunnable {

    final a_2 owner;
    final String openItemId;
    final TradeProcessCallback callback;
    final int sourceType;
    final Map extraParams;
    final TaokeParams taokeParams;
    final Activity activity;

    c_2(a_2 owner, String openItemId, TradeProcessCallback callback, int sourceType, Map extraParams, TaokeParams taokeParams, Activity activity) {
        this.owner = owner;
        this.openItemId = openItemId;
        this.callback = callback;
        this.sourceType = sourceType;
        this.extraParams = extraParams;
        this.taokeParams = taokeParams;
        this.activity = activity;
    }

    @Override
    public final void runWithoutException() {
        String exparamsStr = this.extraParams != null ? HttpHelper.encodeRequest(this.extraParams) : "";
        String url = String.format(com.alibaba.sdk.android.globaltrade.a.a_2.c, this.openItemId, this.taokeParams.pid, exparamsStr);
        if (!TextUtils.isEmpty(url)) {
            com.alibaba.sdk.android.trade.item.a_2.a(this.activity, this.callback, url, (Serializable) this.extraParams);
        }
    }
}

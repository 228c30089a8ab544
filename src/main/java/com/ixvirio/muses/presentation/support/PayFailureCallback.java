/*
 * Payment callback that logs nothing and does nothing on success. A failure reaches
 * EventRouter.handlePayFailure with the stored context only when its code is 806.
 */
package com.ixvirio.muses.presentation.support;

import android.content.Context;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

final class PayFailureCallback implements TradeProcessCallback {

    final Context context;

    PayFailureCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
    }

    @Override
    public void onFailure(int code, String msg) {
        if (code == 806) {
            EventRouter.handlePayFailure(context);
        }
    }
}

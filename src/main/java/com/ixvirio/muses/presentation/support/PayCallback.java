/*
 * Trade-process callback that logs each outcome and hands its context to
 * EventRouter.handlePayFailure only for failure code 806.
 */
package com.ixvirio.muses.presentation.support;

import android.content.Context;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ixvirio.app.utils.log.Logger;

final class PayCallback implements TradeProcessCallback {

    final Context context;

    PayCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        Logger.info(true, "onPaySuccess");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.warn(true, "onFailure code = {} msg = {}", code, msg);
        // Other codes are logged above and otherwise ignored; success never triggers any handling.
        if (code == 806) {
            EventRouter.handlePayFailure(context);
        }
    }
}

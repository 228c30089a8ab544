/*
 * Trade-process callback that logs each payment outcome. When a failure has code 806, it also
 * passes its context to EventRouter.handlePayFailure.
 */
package com.ixvirio.muses.presentation.support;

import android.content.Context;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ixvirio.app.utils.log.Logger;

class CartPayCallback implements TradeProcessCallback {
    final EventRouter cartModule;
    final Context context;

    CartPayCallback(EventRouter module, Context context){
        this.cartModule = module;
        this.context = context;
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        Logger.info(true, "showCart onPaySuccess");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.warn(true, "showCart onFailure code = {} msg = {}", code, msg);
        // Any other failure code is only logged.
        if (code == 806) {
            EventRouter.handlePayFailure(context);
        }
    }
}

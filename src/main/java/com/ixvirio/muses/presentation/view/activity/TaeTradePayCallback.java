/*
 * TradeProcessCallback that only logs. onPaySuccess writes a debug line and onFailure writes an
 * error line with the code and message. Neither method reads the trade result or touches the
 * activity or its views.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ixvirio.app.utils.log.Logger;

class TaeTradePayCallback implements TradeProcessCallback {
  private final TaeAuthorizationActivity activity;

  TaeTradePayCallback(TaeAuthorizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(TradeResult tradeResult) {
    Logger.debug(true, "showCart onPaySuccess");
  }

  @Override
  public void onFailure(int code, String msg) {
    Logger.error(true, "showCart onFailure code = {} mssg ={}", code, msg);
  }
}

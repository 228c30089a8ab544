package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ixvirio.app.utils.log.Logger;

/**
 * Trade callback that only logs, so neither payment success nor failure changes the activity.
 */
class TaeTradePayCallback implements TradeProcessCallback {
  private final TaeAuthorizationActivity activity;

  TaeTradePayCallback(TaeAuthorizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(TradeResult p0) {
    Logger.debug(true, "showCart onPaySuccess");
  }

  @Override
  public void onFailure(int p0, String p1) {
    Logger.error(true, "showCart onFailure code = {} mssg ={}", p0, p1);
  }
}

/*
 * TradeProcessCallback whose two methods have empty bodies. Both a successful payment and a
 * failure produce no effect here: no log, no view change, and no use of the stored activity.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

class TaeTradeEmptyCallback implements TradeProcessCallback {
  private final TaeAuthorizationActivity activity;

  TaeTradeEmptyCallback(TaeAuthorizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(TradeResult tradeResult) {
  }

  @Override
  public void onFailure(int code, String msg) {
  }
}

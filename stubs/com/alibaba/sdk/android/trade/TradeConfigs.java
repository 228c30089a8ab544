package com.alibaba.sdk.android.trade;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/**
 * Stand-in for the Alibaba SDK: trade settings the host may set.
 */
public final class TradeConfigs {
    public static String defaultTaokePid;
    public static String defaultItemDetailWebViewType;
    /** Used by a trade call that is handed no callback. */
    public static TradeProcessCallback defaultTradeProcessCallback;

    private TradeConfigs() {
    }
}

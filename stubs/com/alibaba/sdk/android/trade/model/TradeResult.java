package com.alibaba.sdk.android.trade.model;

import java.util.List;

/**
 * Stand-in for the Alibaba SDK: the orders a trade paid.
 */
public class TradeResult {
    public List<Long> paySuccessOrders;
}

package com.alibaba.sdk.android.trade.model;

/**
 * Stand-in for the Alibaba SDK: the outcome of a paid trade.
 */
public class TradeResult {
}

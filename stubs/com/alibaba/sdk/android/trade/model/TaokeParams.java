package com.alibaba.sdk.android.trade.model;

/**
 * Stand-in for the Alibaba SDK: the affiliate (taoke) id an item page is opened under.
 */
public class TaokeParams {
    public String pid;
}

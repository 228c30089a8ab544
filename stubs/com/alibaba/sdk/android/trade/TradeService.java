package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/**
 * Stand-in for the Alibaba SDK's trade pages: the cart, and a page given by URL. Each opens its
 * page and reports through the callback it is handed.
 */
public class TradeService {
    static final String CART_URL = "https://cart.shop.example/cart.htm";

    public void showCart(Activity activity, TradeProcessCallback callback) {
        com.alibaba.sdk.android.trade.item.a_2.a(activity, callback, CART_URL, null);
    }

    public void showPage(Activity activity, TradeProcessCallback callback, String url) {
        com.alibaba.sdk.android.trade.item.a_2.a(activity, callback, url, null);
    }
}

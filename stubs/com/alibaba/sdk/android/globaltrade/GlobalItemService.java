package com.alibaba.sdk.android.globaltrade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

/**
 * Stand-in for the Alibaba SDK: item detail pages, by open item id or item id, plain or taoke.
 * com.alibaba.sdk.android.globaltrade.b.a_2 implements it.
 */
public interface GlobalItemService {
    void showItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String openItemId, int openType, Map<String, String> extParams);

    void showTaokeItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String openItemId, int openType, Map<String, String> extParams, TaokeParams taokeParams);

    void showItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int openType, Map<String, String> extParams);

    void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int openType, Map<String, String> extParams, TaokeParams taokeParams);
}

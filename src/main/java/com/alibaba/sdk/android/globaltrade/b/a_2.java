/*
 * Implements the global item-detail service. Each method first replaces a null callback with
 * TradeConfigs.defaultTradeProcessCallback. It then checks its inputs. Bad inputs are reported
 * through CommonUtils.onFailure with ResultCode 14 and the names of the checked arguments. Valid
 * inputs are handed, as a runnable holding all arguments, to CommonUtils.startInitWaitTask under
 * an API name tag; d_2 is the runnable for plain numeric item IDs.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

public final class a_2 implements GlobalItemService {
    @Override
    public final void showItemDetailByOpenItemId(final Activity activity, TradeProcessCallback callback, UiSettings uiSettings, final String openItemId, int openType, final Map<String, String> extParams) {
        // processCallback is the callback used for failures and passed to the runnable, so callers
        // may pass null.
        TradeProcessCallback processCallback = null;
        if(callback == null) {
            processCallback = TradeConfigs.defaultTradeProcessCallback;
        } else {
            processCallback = callback;
        }
        // A null or empty openItemId fails at once, without starting the task.
        if(TextUtils.isEmpty(openItemId)) {
            CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId"));
        } else {
            // The last argument tags the call with its API name, the same tag
            // showItemDetailByItemId uses.
            CommonUtils.startInitWaitTask(activity, processCallback, new b_2(this, openItemId, processCallback, openType, extParams, activity), "api_global_showItemDetail");
        }
    }

    @Override
    public final void showTaokeItemDetailByOpenItemId(final Activity activity, TradeProcessCallback callback, UiSettings uiSettings, final String openItemId, int openType, final Map<String, String> extParams, TaokeParams taokeParams) {
        TradeProcessCallback processCallback = callback == null?TradeConfigs.defaultTradeProcessCallback:callback;
        // Needs a non-null openItemId and a taokeParams with a non-empty pid; if any is missing,
        // the failure lists all three names.
        if(openItemId != null && taokeParams != null && !TextUtils.isEmpty(taokeParams.pid)) {
            CommonUtils.startInitWaitTask(activity, callback, new c_2(this, openItemId, processCallback, openType, extParams, taokeParams, activity), "api_global_showTaokeItemDetail");
        } else {
            CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId, taokeParams, taokeParams.pid"));
        }
    }

    @Override
    public final void showItemDetailByItemId(final Activity activity, TradeProcessCallback callback, UiSettings uiSettings, final long itemId, final int openType, final Map<String, String> extParams) {
        TradeProcessCallback processCallback = null;
        if(callback == null) {
            processCallback = TradeConfigs.defaultTradeProcessCallback;
        } else {
            processCallback = callback;
        }
        // A numeric itemId is not validated here, so every call starts the task.
        CommonUtils.startInitWaitTask(activity, processCallback, new d_2(this, processCallback, openType, itemId, extParams, activity), "api_global_showItemDetail");
    }

    @Override
    public final void showTaokeItemDetailByItemId(final Activity activity, TradeProcessCallback callback, UiSettings uiSettings, final long itemId, final int openType, final Map<String, String> extParams, TaokeParams taokeParams) {
        TradeProcessCallback processCallback = null;
        if(callback == null) {
            processCallback = TradeConfigs.defaultTradeProcessCallback;
        } else {
            processCallback = callback;
        }

        // Only taokeParams and its pid are checked; itemId is a primitive and cannot be absent.
        if(taokeParams != null && !TextUtils.isEmpty(taokeParams.pid)) {
            CommonUtils.startInitWaitTask(activity, callback, new e(this, processCallback, openType, itemId, extParams, taokeParams, activity), "api_global_showTaokeItemDetail");
        } else {
            CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId, taokeParams,taokeParams.pid"));
        }
    }
}

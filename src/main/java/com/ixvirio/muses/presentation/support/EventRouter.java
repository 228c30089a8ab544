/*
 * Turns a ShareConfig from SchemeParser into navigation. Both route and buildIntent look up the
 * config's title in ModuleIdRegistry. route sends trade targets to openTrade when it has an
 * Activity, and otherwise starts the intent from buildIntent. handlePayFailure and
 * handleDialogConfirm chain a pay-again dialog into a route to CART_LINK.
 */
package com.ixvirio.muses.presentation.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.trade.TradeService;
import com.dorrotro.muses.R;
import com.ixvirio.app.common.navigation.ShareConfig;
import com.ixvirio.app.common.navigation.ShareParams;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens what a parsed route names. The module id (the config's title) is looked up in
 * ModuleIdRegistry: an activity target starts with the route's params in the "params" extra, a
 * trade target (taobao:...) opens its Taobao page from an activity. Unknown modules open the home
 * screen.
 */
public class EventRouter {
    static final String TRADE = "taobao:";
    static final String CART_LINK = SchemeParser.SCHEME + "taobao_cart";

    public void route(Context context, ShareConfig config) {
        route(context, config, 0);
    }

    /**
     * The flags are added to the intent, and 0 adds none.
     */
    public void route(Context context, ShareConfig config, int flags) {
        ShareParams module = ModuleIdRegistry.getInstance().getModule(config.getTitle());
        String target = module != null ? module.getUrl() : null;
        // A trade target from a non-Activity context skips this branch, and buildIntent then opens
        // the home screen instead.
        if (target != null && target.startsWith(TRADE) && context instanceof Activity) {
            // For example, the target "taobao:item" passes the page "item" together with the
            // route's params JSON.
            openTrade((Activity) context, target.substring(TRADE.length()), config.getContent());
            return;
        }
        Intent intent = buildIntent(context, config);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public Intent buildIntent(Context context, ShareConfig config) {
        ShareParams module = ModuleIdRegistry.getInstance().getModule(config.getTitle());
        Intent intent = new Intent();
        // Trade targets also land here, because they name no activity class.
        if (module == null || module.getUrl() == null || module.getUrl().startsWith(TRADE)) {
            Logger.info("module {} opens home", config.getTitle());
            intent.setClass(context, HomeActivity.class);
        } else {
            // The target is taken as a class name within this context's package.
            intent.setClassName(context, module.getUrl());
        }
        if (config.getContent() != null) {
            intent.putExtra("params", config.getContent());
        }
        return intent;
    }

    private void openTrade(Activity activity, String page, String content) {
        JSONObject params;
        try {
            // Missing or malformed params become an empty object, so the lookups below give 0 for
            // item_id and an empty url rather than failing.
            params = content == null ? new JSONObject() : new JSONObject(content);
        } catch (JSONException e) {
            params = new JSONObject();
        }
        if ("cart".equals(page)) {
            AlibabaSDK.getService(TradeService.class).showCart(activity, new CartPayCallback(this, activity));
        } else if ("item".equals(page)) {
            AlibabaSDK.getService(GlobalItemService.class).showItemDetailByItemId(activity,
                    new PayCallback(activity), null, params.optLong("item_id"), 0, null);
        } else {
            // Any page other than cart and item opens the url taken from params.
            AlibabaSDK.getService(TradeService.class).showPage(activity,
                    new PayFailureCallback(activity), params.optString("url"));
        }
    }

    /**
     * Offers to pay again: confirm runs handleDialogConfirm, the other button closes.
     */
    public static void handlePayFailure(Context context) {
        XeaDialog dialog = new XeaDialog(context);
        dialog.setMessage(context.getString(R.string.pay_failure_message));
        dialog.setLeftButton(R.string.cancel, new DismissListener());
        dialog.setRightButton(R.string.pay_failure_confirm, new ChargeDialogListener(context));
        dialog.show();
    }

    /**
     * Opens the cart, where the order can be paid.
     */
    public static void handleDialogConfirm(Context context) {
        // The "charge" source appears only in SchemeParser's log line. The route opens whatever
        // ModuleIdRegistry maps taobao_cart to.
        new EventRouter().route(context, new SchemeParser().parse(CART_LINK, "charge"));
    }
}

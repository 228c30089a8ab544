/*
 * Shows which Taobao account is signed in, and lets one button either start the sign-in or, once
 * signed in, open the cart. refreshAccount sets the label from TaobaoServiceManager's login state.
 * Only while signed in does it read the JSON "params" extra and open its url through the
 * TradeService.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.TaobaoServiceManager;
import com.alibaba.sdk.android.trade.TradeService;
import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.activity.TitleBarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Taobao authorization: the button signs in, or, once signed in, opens the cart. The account shows
 * below it; a page that the route gives as "url" in its "params" extra opens once the account is
 * signed in.
 */
public class TaeAuthorizationActivity extends TitleBarActivity {
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tae_authorization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshAccount writes to tvAccount, so it has to stay after super.onCreate.
        refreshAccount();
    }

    @OnClick(R.id.btn_authorization)
    void authorization() {
        TaobaoServiceManager manager = TaobaoServiceManager.getInstance();
        // The login state is read at click time, so the same button changes what it does after
        // sign-in without being rebound.
        if (manager.isLogin()) {
            AlibabaSDK.getService(TradeService.class).showCart(this, new TaeTradePayCallback(this));
        } else {
            manager.LoginTaobao(this, new TaeLoginCallback(this));
        }
    }

    void refreshAccount() {
        TaobaoServiceManager manager = TaobaoServiceManager.getInstance();
        // While signed out, the extra is not read at all, so a url in it opens only on a later
        // call made while signed in.
        if (!manager.isLogin()) {
            tvAccount.setText(R.string.setting_unlogin);
            return;
        }
        tvAccount.setText(manager.getLoginSession().getUser().nick);
        String params = getIntent().getStringExtra("params");
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            // optString gives an empty string for a missing key, so params without a url open
            // nothing; text that is not JSON only prints a stack trace.
            String url = new JSONObject(params).optString("url");
            if (!TextUtils.isEmpty(url)) {
                AlibabaSDK.getService(TradeService.class).showPage(this, new TaeTradeEmptyCallback(this), url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

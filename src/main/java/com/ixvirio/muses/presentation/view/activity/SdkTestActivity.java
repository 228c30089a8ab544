/*
 * Test screen whose four buttons call into com.kepler.jd.login.a_2.a(). onClick dispatches on the
 * view id. Login passes a SdkTestJdLoginCallback to a(). Orders and cart pass a JSON string of
 * type "4" with a fixed URL to b. Product passes targetUrl as type "4" when set, or else skuId as
 * type "1".
 */
package com.ixvirio.muses.presentation.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.activity.TitleBarActivity;

public class SdkTestActivity extends TitleBarActivity {
    /**
     * Empty here, so openProduct takes the sku branch.
     */
    private String targetUrl = "";
    private long skuId = 2740923L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdk_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_orders, R.id.tv_product, R.id.tv_cart})
    public void onClick(View v) {
        // Ids other than the four bound ones fall to default and do nothing.
        switch (v.getId()) {
            case R.id.tv_login:
                startLogin();
                break;
            case R.id.tv_orders:
                openOrders();
                break;
            case R.id.tv_product:
                openProduct();
                break;
            case R.id.tv_cart:
                openCart();
                break;
            default:
                break;
        }
    }

    /**
     * TextUtils.isEmpty treats null like "", so both show the literal text "null" in a long toast.
     */
    final void showLoginInfo() {
        String loginInfo = com.kepler.jd.login.a_2.a().c();
        Toast.makeText(this, TextUtils.isEmpty(loginInfo) ? "null" : loginInfo, Toast.LENGTH_LONG)
                .show();
    }

    private void startLogin() {
        SdkTestJdLoginCallback listener = new SdkTestJdLoginCallback(this);
        com.kepler.jd.login.a_2.a().a(this, listener);
    }

    private void openOrders() {
        // Produces {"type": "4","url":"…"} with the fixed URL inserted.
        String param = String.format("{\"type\": \"4\",\"url\":\"%s\"}",
                "http://home.m.jd.com/newAllOrders/newAllOrders.action");
        com.kepler.jd.login.a_2.a().b(param);
    }

    private void openCart() {
        String param = String.format("{\"type\": \"4\",\"url\":\"%s\"}",
                "http://p.m.jd.com/cart/cart.action");
        com.kepler.jd.login.a_2.a().b(param);
    }

    private void openProduct() {
        // targetUrl wins over skuId, and if neither is set nothing is sent. With the field values
        // shown, the sku branch builds {"type": "1","sku":"2740923"}.
        if (!TextUtils.isEmpty(targetUrl)) {
            String param = String.format("{\"type\": \"4\",\"url\":\"%s\"}", targetUrl);
            com.kepler.jd.login.a_2.a().b(param);
        } else if (skuId > 0) {
            String param = String.format("{\"type\": \"1\",\"sku\":\"%d\"}", skuId);
            com.kepler.jd.login.a_2.a().b(param);
        }
    }
}

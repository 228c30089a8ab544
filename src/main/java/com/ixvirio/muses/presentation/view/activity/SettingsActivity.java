/*
 * Settings screen that shows the Taobao and JD login state and the app version, lets the user log
 * in or out of either account through a dialog, and opens a business web page. Accounts are chosen
 * by an index, 0 for Taobao and 1 for JD, and that index is passed through isLoggedIn,
 * getLoginTextRes, getAccountName, loginAccount and logoutAccount. The dialog buttons, login and
 * logout callbacks and the config parser are separate classes built with this activity. The
 * business page address comes from preferences, and when none is stored a config request is sent
 * instead.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.TaobaoServiceManager;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.a.b.kepler.KeplerSession;
import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.ixvirio.muses.presentation.update.PreferenceStore;
import com.ixvirio.muses.presentation.view.dialog.AccountDialog;

public class SettingsActivity extends TitleBarActivity {

    @BindView(R.id.tv_taobao_account)
    protected TextView tvTaobaoAccount;
    @BindView(R.id.tv_jd_account)
    protected TextView tvJdAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Asks the Kepler session to refresh its token before the base class creates the screen.
        KeplerSession.getInstance().refreshToken();
        super.onCreate(savedInstanceState);
        // The refresh calls below write into bound text views, so binding has to come first or
        // those fields are still null.
        ButterKnife.bind(this);

        refreshTaobaoAccount();
        refreshJdAccount();

        // The version is a fixed literal, so the label reads as the app name followed by "
        // V1.2.0".
        tvVersion.setText(String.format("%s V%s", getString(R.string.app_name), "1.2.0"));
    }

    @OnClick({R.id.layout_taobao, R.id.layout_jd})
    protected void onAccountClick(View view) {
        // Maps the tapped layout to the account index, 0 for Taobao or 1 for JD; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.layout_taobao:
                showAccountDialog(0);
                break;
            case R.id.layout_jd:
                showAccountDialog(1);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.layout_business)
    protected void business() {
        openBusinessPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Alibaba SDK's CallbackContext so that its flows started from
        // this activity, such as Taobao login, receive them.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    final void refreshTaobaoAccount() {
        if (TaobaoServiceManager.getInstance().isLogin()) {
            tvTaobaoAccount.setText(TaobaoServiceManager.getInstance().getLoginSession().getUser()
                    .nick);
        } else {
            tvTaobaoAccount.setText(R.string.setting_unlogin);
        }
    }

    final void refreshJdAccount() {
        if (KeplerSession.getInstance().isLoggedIn()) {
            tvJdAccount.setText(R.string.setting_jd_login);
        } else {
            tvJdAccount.setText(R.string.setting_unlogin);
        }
    }

    private void openBusinessPage() {
        // The empty default means a missing key leads to fetchConfig rather than to opening a
        // blank page.
        String url = PreferenceStore.loadString("investment_page_url", "");
        if (TextUtils.isEmpty(url)) {
            fetchConfig();
        } else {
            openWebpage(url);
        }
    }

    void openWebpage(String url) {
        Intent intent = new Intent();
        intent.setClass(this, WebpageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getResources().getString(R.string.business_title));
        // Request code 4 is handed to the navigator along with the intent.
        navigator.navigate(this, intent, 4);
    }

    /**
     * Any index other than 0 or 1 reports not logged in.
     */
    private boolean isLoggedIn(int index) {
        boolean isLoggedIn = false;
        switch (index) {
            case 0:
                isLoggedIn = TaobaoServiceManager.getInstance().isLogin();
                break;
            case 1:
                isLoggedIn = KeplerSession.getInstance().isLoggedIn();
                break;
            default:
                break;
        }

        return isLoggedIn;
    }

    /**
     * Logged out: one button to log in. Logged in: a title built from the account name and one
     * logout button. Each button's listener receives the same index.
     */
    private void showAccountDialog(int index) {
        AccountDialog dialog = new AccountDialog(this);

        if (!isLoggedIn(index)) {
            dialog.addButton(getLoginTextRes(index), 1,
                    new SettingsLoginDialogListener(this, index));
        } else {
            // For JD, getAccountName returns "", so the title is the format string filled with an
            // empty name.
            dialog.setTitle(String.format(getResources().getString(R.string
                    .setting_account_title_2), getAccountName(index)));
            dialog.addButton(R.string.setting_login_account_out, 1,
                    new SettingsLogoutDialogListener(this, index));
        }

        dialog.show();
    }

    /**
     * Taobao text is the default, so only index 1 gets the JD text and every other index gets the
     * Taobao text.
     */
    private int getLoginTextRes(int index) {
        int res = R.string.setting_taobao_login_text;
        switch (index) {
            case 1:
                res = R.string.setting_jd_login_text;
                break;
            default:
                break;
        }

        return res;
    }

    /**
     * Only Taobao has a nickname here. It is read only from showAccountDialog's logged-in branch,
     * so the session user is looked up only after isLogin() returned true.
     */
    private String getAccountName(int index) {
        String name = "";
        switch (index) {
            case 0:
                name = TaobaoServiceManager.getInstance().getLoginSession().getUser().nick;
                break;
            default:
                break;
        }

        return name;
    }

    /**
     * Unknown indices are ignored, matching logoutAccount.
     */
    final void loginAccount(int index) {
        switch (index) {
            case 0:
                loginTaobao();
                break;
            case 1:
                loginJd();
                break;
            default:
                break;
        }
    }

    private void loginTaobao() {
        TaobaoServiceManager.getInstance().LoginTaobao(this, new SettingsTaobaoLoginCallback(this));
    }

    private void loginJd() {
        KeplerSession.getInstance().login(this, new SettingsJdLoginCallback(this));
    }

    final void logoutAccount(int index) {
        switch (index) {
            case 0:
                logoutTaobao();
                break;
            case 1:
                logoutJd();
                break;
            default:
                break;
        }
    }

    private void logoutTaobao() {
        TaobaoServiceManager.getInstance().LoginOutTaobao(this, new
                SettingsTaobaoLogoutCallback(this));
    }

    private void logoutJd() {
        KeplerSession.getInstance().logout(this, new SettingsJdLogoutCallback(this));
    }

    /**
     * Sends a GET to a fixed config endpoint, with retry on failure. The parser receives this
     * activity and handles the response.
     */
    private void fetchConfig() {
        String baseUrl = "https://api.service.example/app/v1/config/list";
        HttpRequest.Builder builder = new HttpRequest.Builder();

        SettingsConfigCallback parser = new SettingsConfigCallback(this);

        HttpRequest request = builder
                .setUrl(baseUrl)
                .setParser(parser)
                .setMethod("GET")
                .setContentType("application/json; charset=utf-8")
                .build();

        RequestOptions options = new RequestOptions.Builder()
                .setRetryOnFailure(true)
                .build();

        request.execute(options);
    }
}

package com.alibaba.sdk.android.login.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.alibaba.sdk.android.ui.bus.filter.FilterContext;
import com.alibaba.sdk.android.ui.bus.filter.FilterInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK's login service. showLogin puts up a plain prompt for an account
 * name and signs in only with what is entered there; cancel or an empty name ends in onFailure.
 * Before the prompt the login page's URL goes through the SDK's login filter
 * (com.alibaba.sdk.android.login.a.a_2), which fills its exParams; the prompt shows that URL.
 */
public final class LoginServiceImpl implements LoginService {
    static final String LOGIN_URL = "https://login.shop.example/login.htm";

    private final SessionImpl session = new SessionImpl();

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public void showLogin(Activity activity, final LoginCallback callback) {
        FilterInfo.ActionInfo actionInfo = new FilterInfo.ActionInfo();
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        parameters.put("loginChannel", "loginChannel");
        parameters.put("isvCode", "");
        actionInfo.parameters = parameters;
        FilterContext filterContext = new FilterContext(LOGIN_URL, new HashMap<String, String>());
        new com.alibaba.sdk.android.login.a.a_2(actionInfo).execute(filterContext);

        // Unlike the real SDK, which signs the user in through its own login page and checks the
        // account, this stub only shows the filtered login URL as text. It accepts any non-empty
        // account name, with no password and no check, and makes a session user from that name.
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("淘宝登录")
                .setMessage(filterContext.getUrl())
                .setView(account)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nick = account.getText().toString().trim();
                        if (TextUtils.isEmpty(nick)) {
                            callback.onFailure(ResultCode.EMPTY_ACCOUNT, "empty account");
                        } else {
                            session.user = new User();
                            session.user.nick = nick;
                            callback.onSuccess(session);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onFailure(ResultCode.USER_CANCEL, "user cancel");
                    }
                })
                .show();
    }

    @Override
    public void logout(Activity activity, LogoutCallback callback) {
        session.user = null;
        callback.onSuccess();
    }

    static final class SessionImpl implements Session {
        User user;

        @Override
        public boolean isLogin() {
            return user != null;
        }

        @Override
        public User getUser() {
            return user;
        }
    }
}

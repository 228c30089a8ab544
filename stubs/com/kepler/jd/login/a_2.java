package com.kepler.jd.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.kepler.jd.b.c_2;
import com.kepler.jd.common.log.LogUtil;
import com.kepler.jd.sdk.KeplerActivity;
import com.kepler.jd.sdk.f.g;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the JD Kepler SDK, a sign-in and shop service that can't be had here. Its init
 * runs the SDK's key check (com.kepler.jd.sdk.f.g); while that check has not passed, login fails
 * with CHECK_FAILED and page opening does nothing. Past the check, login asks for an account name
 * on a plain prompt and pages open in the SDK's WebPage.
 */
public final class a_2 {
    /** Login refused: the key check did not pass. */
    public static final int CHECK_FAILED = 1002;
    /** Login prompt closed, or confirmed with no name. */
    public static final int CANCELLED = 1003;

    static final String ITEM_URL = "https://item.m.jd.example/product/%s.html";

    private static final a_2 instance = new a_2();

    private Context context;
    private boolean checked;
    private String token;

    private a_2() {
    }

    /** Init: runs the key check and answers through the callback. */
    public static void a(Context context, String appKey, String secret, com.kepler.jd.b.a_2 callback) {
        instance.context = context.getApplicationContext();
        instance.checked = new g().a(context, appKey);
        if (instance.checked) {
            callback.a();
        } else {
            callback.b();
        }
    }

    public static a_2 a() {
        return instance;
    }

    /** Login. */
    public void a(Activity activity, final c_2 callback) {
        if (!checked) {
            callback.a(CHECK_FAILED);
            return;
        }
        final EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("京东登录")
                .setView(account)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = account.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            callback.a(CANCELLED);
                        } else {
                            token = name;
                            callback.a((Object) name);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Logout. */
    public void a(Activity activity) {
        token = null;
    }

    /** The session's token, or null. */
    public String c() {
        return token;
    }

    /** Opens a page: {"type":"4","url":...} a URL, {"type":"1","sku":...} an item. */
    public void b(String json) {
        if (!checked) {
            LogUtil.log("refused", json);
            return;
        }
        try {
            JSONObject params = new JSONObject(json);
            String url = "1".equals(params.optString("type"))
                    ? String.format(ITEM_URL, params.optString("sku")) : params.optString("url");
            Intent intent = new Intent(context, KeplerActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException e) {
            LogUtil.logError(e);
        }
    }
}

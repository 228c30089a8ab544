/*
 * Handles broadcasts from the JPush SDK: each is logged with its extras, then dispatched by
 * action. Custom messages are re-sent as an app broadcast guarded by the app's permission, which
 * MessageReceiver turns into a notification. Opened notifications are parsed into a ShareConfig
 * and routed by the injected EventRouter. Registration, notification-arrival, rich-push and
 * connection events are only logged.
 */
package com.ixvirio.muses.presentation.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.navigation.ShareConfig;
import com.ixvirio.app.common.receiver.BaseBroadcastReceiver;
import com.ixvirio.muses.presentation.injection.component.app.AppComponentImpl;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.support.SchemeParser;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush广播接收器
 */
public class JPushReceiver extends BaseBroadcastReceiver {
    /**
     * Set by the injection call in onReceive and used by openNotification, so it is null until
     * that call has run.
     */
    @Inject
    protected EventRouter messageHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Builds a new component on each broadcast and injects messageHandler before any branch
        // can use it.
        AppComponentImpl.builder().build().inject(this);

        Bundle bundle = intent.getExtras();
        // Extras are dumped before dispatch, so every action, unhandled ones included, is logged
        // with its full payload; dumpExtras expects a non-null bundle.
        Logger.info("[JPushReceiver] onReceive - {}, extras: {}", intent.getAction(), dumpExtras(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.info("[JPushReceiver] 接收Registration Id : {}", bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.info("[JPushReceiver] 接收到推送下来的自定义消息:  {}", bundle.getString(JPushInterface.EXTRA_MESSAGE));
            forwardMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.info("[JPushReceiver] 接收到推送下来的普通通知");
            Logger.info("[JPushReceiver] 接收到推送下来的普通通知的ID: {} ", bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.info("[JPushReceiver] 用户点击打开了通知");
            openNotification(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.info("[JPushReceiver] 用户收到到RICH PUSH CALLBACK: {}", bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.debug("[JPushReceiver]  {} connected state change to  {}", intent.getAction(), connected, true);
        } else {
            Logger.info("[JPushReceiver] Unhandled intent - {} ", intent.getAction());
        }
    }

    /**
     * 转发消息
     */
    private void forwardMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // This action string must match the one MessageReceiver checks, or the forwarded message
        // is never shown.
        Intent msgIntent = new Intent("com.dorrotro.muses.intent.action.JPUSH_RECIEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // The extra is attached only when it parses as a non-empty JSON object; for example "{}"
        // parses to length 0 and is left out, and unparsable text is dropped, while the message is
        // still broadcast.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson != null && extraJson.length() > 0) {
                    msgIntent.putExtra("extra", extra);
                }
            } catch (JSONException e) {
            }
        }

        // The second argument is a receiver permission: only receivers holding the permission
        // named by R.string.muses_permission get this broadcast.
        context.sendBroadcast(msgIntent, context.getResources().getString(R.string.muses_permission));
    }

    /**
     * 点击推送条打开消息
     */
    private void openNotification(Context context, Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        ShareConfig shareConfig = new SchemeParser().parse(extra, "push");
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity, so an
        // activity started from it needs a new task.
        messageHandler.route(context, shareConfig, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Reads the notification id as an int and the connection flag as a boolean because getString
     * returns null for non-String values; any other non-String extra still logs as null.
     */
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}

/*
 * Turns the app's forwarded push broadcast into a status-bar notification. The message and JSON
 * extra come from JPushReceiver; SchemeParser turns the extra into a ShareConfig, EventRouter
 * builds the intent the notification launches, and the notification id comes either from a string
 * resource named by the config's title or from the extra's notifyId.
 */
package com.ixvirio.muses.presentation.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.navigation.ShareConfig;
import com.ixvirio.app.common.receiver.BaseBroadcastReceiver;
import com.ixvirio.app.common.util.NotificationUtils;
import com.ixvirio.app.common.util.ResourceUtils;
import com.ixvirio.muses.presentation.injection.component.app.AppComponentImpl;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.support.SchemeParser;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息接收广播接收器
 */
public class MessageReceiver extends BaseBroadcastReceiver {
    @Inject
	protected EventRouter messageHandler;

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// Intents with no action are ignored entirely, before injection runs.
		if (intent.getAction() != null) {
            AppComponentImpl.builder().build().inject(this);

			String action = intent.getAction();

			String message = intent.getStringExtra("message");
			String extra = intent.getStringExtra("extra");
            // notifyId stays 0 unless the extra is valid JSON with a pushSound key;
            // {"pushSound":"default","notifyId":7} gives 7, while {"notifyId":7} alone gives 0.
            int notifyId = 0;
			String ring = "";

            if (!TextUtils.isEmpty(extra)) {
				try {
                    JSONObject extraJson = new JSONObject(extra);
					if (extraJson.has("pushSound")) {
						ring = extraJson.optString("pushSound");
                        notifyId = extraJson.optInt("notifyId");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

            intent.getStringExtra("pushSound");

			if ("com.dorrotro.muses.intent.action.JPUSH_RECIEIVED_ACTION".equals(action)) {
				if (ring != null && ring.equals("default")) {

				}
				showNotification(context, message, extra, notifyId);
			}
		}
	}


    private void showNotification(Context context, String message, String extra, int defaultId) {

        ShareConfig shareConfig = new SchemeParser().parse(extra, "push");
        Intent intent = messageHandler.buildIntent(context, shareConfig);

        int notifyResId = resolveNotifyId(context, shareConfig.getTitle(), defaultId);

        // KITKAT is API level 19; devices at or above it get notify_icon, older ones the regular
        // app icon.
        int icon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? R.mipmap.notify_icon : R.mipmap.icon);
        NotificationUtils.showNotification(context, icon, context.getResources().getString(R.string.app_name), message, 0, notifyResId, intent);
    }

    /**
     * Treats the title as the name of a string resource; when the lookup returns a positive id,
     * that resource's text must be a decimal integer, which becomes the notification id. A lookup
     * result of 0 or less returns defaultId.
     */
    private int resolveNotifyId(Context context, String title,  int defaultId) {
        int resId = ResourceUtils.getStringId(context, title);
        if (resId > 0) {
            return Integer.parseInt(context.getResources().getString(resId));
        }

        return defaultId;
    }

}

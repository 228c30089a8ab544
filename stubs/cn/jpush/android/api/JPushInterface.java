package cn.jpush.android.api;

import android.content.Context;

import com.ixvirio.app.utils.log.Logger;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK. Pushes come from JPush's servers, which are not here: a run delivers
 * them as the broadcasts below, to the app's receiver, as the push service would. init and the
 * debug mode only log; setAliasAndTags answers 0 (done) with the alias and tags it was given.
 */
public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        Logger.debug("JPush debug mode {}", debug);
    }

    public static void init(Context appContext) {
        Logger.info("JPush init {}", appContext.getPackageName());
    }

    public static void setAliasAndTags(Context appContext, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, newAlias, Collections.unmodifiableSet(new LinkedHashSet<String>(newTags)));
        }
    }
}

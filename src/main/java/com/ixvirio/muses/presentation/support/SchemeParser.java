package com.ixvirio.muses.presentation.support;

import android.net.Uri;
import android.text.TextUtils;

import com.ixvirio.app.common.navigation.ShareConfig;
import com.ixvirio.app.utils.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a route from a page link, mzdmuses://MODULE?params=JSON, or from a push's extra,
 * {"module": MODULE, "params": {...}}. The config's title is the module id, its content the params
 * JSON and its url what was parsed. Empty or malformed input gives an empty config.
 */
public class SchemeParser {
    public static final String SCHEME = "mzdmuses://";

    public ShareConfig parse(String data, String source) {
        Logger.info("parse {} from {}", data, source);
        ShareConfig.Builder builder = new ShareConfig.Builder().withUrl(data);
        if (TextUtils.isEmpty(data)) {
            return builder.build();
        }
        if (data.startsWith(SCHEME)) {
            Uri uri = Uri.parse(data);
            return builder.withTitle(uri.getHost()).withContent(uri.getQueryParameter("params")).build();
        }
        try {
            JSONObject json = new JSONObject(data);
            Object params = json.opt("params");
            builder.withTitle(json.optString("module", null)).withContent(params == null ? null : params.toString());
        } catch (JSONException e) {
            Logger.warn("not a route: {}", data);
        }
        return builder.build();
    }
}

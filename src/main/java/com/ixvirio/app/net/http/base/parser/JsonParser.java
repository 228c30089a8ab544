/*
 * Response parser that turns response bytes into a JSONObject: parse delegates to parseJson, and
 * the three callbacks are left empty for subclasses to override.
 */
package com.ixvirio.app.net.http.base.parser;

import android.text.TextUtils;

import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser extends ResponseParser <JSONObject> {
    public JsonParser() {
    }

    @Override
    public JSONObject parse(byte[] data) throws JSONException {
        return parseJson(data);
    }

    @Override
    public void onSuccess(HttpRequest request, JSONObject jsonObject) {
    }

    @Override
    public void onSuccess(JSONObject result) {

    }

    @Override
    public void onFailure(HttpError error) {
    }

    public JSONObject parseJson(byte[] data) throws JSONException {
        // Decodes with the platform default charset. An empty byte array becomes an empty string
        // and returns null without throwing. Non-empty text that is not a JSON object throws
        // JSONException to the caller of parse.
        String string = new String(data);
        return !TextUtils.isEmpty(string) ? new JSONObject(string) : null;
    }
}

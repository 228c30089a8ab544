/*
 * Base contract for turning raw response bytes into a typed result T and receiving the outcome.
 * Subclasses implement parse and the success and failure callbacks, and may set the protected
 * folder and file name fields that the getters expose.
 */
package com.ixvirio.app.net.http.base.parser;

import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import org.json.JSONException;

public abstract class ResponseParser <T> {
    protected String fileName;
    protected String folder;

    public abstract T parse(byte[] datas) throws JSONException;
    public abstract void onSuccess(HttpRequest request, T result);
    public abstract void onSuccess(T result);
    public abstract void onFailure(HttpError error);

    public String getFileName() {
        return fileName;
    }

    public String getFolder() {
        return folder;
    }

    /**
     * Both progress hooks do nothing by default, so a subclass overrides only the one it needs.
     */
    public void onProgress (float percent) {}

    public void onProgress (float percent, long layerId) {}
}

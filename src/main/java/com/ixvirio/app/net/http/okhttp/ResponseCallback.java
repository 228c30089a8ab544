package com.ixvirio.app.net.http.okhttp;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.text.TextUtils;

import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import java.io.File;
import java.io.IOException;

/**
 * Sends results through OkHttpHandler, which posts them to the main thread.
 */
class ResponseCallback  implements Callback{
    final OkHttpHandler owner;
    final ResponseParser callback;
    final HttpRequest request;

    ResponseCallback(OkHttpHandler owner, ResponseParser callback, HttpRequest request) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        owner.onFailure(call,e,callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object result = null;
        try {
            // A status outside 2xx is a failure; its body is neither saved nor parsed.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // Only when both getFolder() and getFileName() are non-empty is the body saved to a file.
            // Otherwise it goes to the parser.
            if (!TextUtils.isEmpty(callback.getFolder()) && !TextUtils.isEmpty(callback.getFileName())) {
                File downloadFile = owner.saveFile(response, callback);
                result = downloadFile;
            } else {
                result = callback.parse(response.body().bytes());
            }

        } catch (Exception e) {
            // A body that can't be parsed or saved goes to onFailure, and onSuccess does not run.
            e.printStackTrace();
            owner.onFailure(call, e, callback);
            return;
        }
        owner.onSuccess(result,request,callback);
    }
}

/*
 * Delivers a parsed result or a saved File to the parser on the main thread, after
 * OkHttpHandler.onSuccess posts it there.
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.HttpRequest;

class SuccessRunnable implements Runnable {
    final OkHttpHandler owner;
    final ResponseParser callback;
    final HttpRequest request;
    final Object result;
    SuccessRunnable(OkHttpHandler owner, ResponseParser callback, HttpRequest request,Object result) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        // Both onSuccess overloads run for each result: first the one that also takes the original
        // request, then the one that takes the result alone.
        callback.onSuccess(request,result);
        callback.onSuccess(result);
    }
}

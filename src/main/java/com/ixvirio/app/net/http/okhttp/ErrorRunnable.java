/*
 * Delivers a failure to ResponseParser.onFailure. OkHttpHandler.onFailure posts it to its
 * main-looper Handler, so the callback runs on the main thread.
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.parser.ResponseParser;

class ErrorRunnable implements Runnable {
    final OkHttpHandler owner;
    final ResponseParser callback;
    final Exception exception;

    ErrorRunnable(OkHttpHandler owner, ResponseParser callback, Exception exception) {
        this.owner = owner;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The message is the exception's own getMessage(), which may be null.
        callback.onFailure(new HttpError.Builder().setException(exception).setMessage(exception.getMessage()).build());
    }
}

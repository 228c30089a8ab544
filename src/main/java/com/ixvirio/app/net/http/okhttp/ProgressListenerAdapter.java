/*
 * Bridges upload progress from ProgressRequestBody, which reports on OkHttp's writing thread, to
 * the parser. Each onProgress posts a ProgressRunnable to the owner's main-thread Handler, and
 * that runnable reads callback from this adapter.
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.ProgressListener;

class ProgressListenerAdapter implements ProgressListener {

    final OkHttpHandler owner;
    final ResponseParser callback;
    ProgressListenerAdapter(OkHttpHandler owner, ResponseParser callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onProgress(long numBytes, long totalBytes) {
        owner.handler.post(new ProgressRunnable(this,numBytes,totalBytes));
    }
}

/*
 * Runs on the main thread during saveFile and passes the parser download progress as a fraction
 * plus the total byte count: 4096 of 8192 bytes gives onProgress(0.5, 8192).
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.parser.ResponseParser;

class ProgressUpdateRunnable implements Runnable {

    final OkHttpHandler owner;
    final ResponseParser callback;
    final long bytesDone;
    final long total;
    ProgressUpdateRunnable(OkHttpHandler owner,ResponseParser callback,long bytesDone, long total) {
        this.owner = owner;
        this.callback = callback;
        this.bytesDone = bytesDone;
        this.total = total;
    }

    @Override
    public void run() {
        callback.onProgress(bytesDone * 1.0F / total, total);
    }
}

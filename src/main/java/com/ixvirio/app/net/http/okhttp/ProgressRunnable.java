/*
 * Runs on the main thread and hands the parser upload progress as a fraction: 512 of 2048 bytes
 * gives 0.25.
 */
package com.ixvirio.app.net.http.okhttp;

class ProgressRunnable implements Runnable {

    final ProgressListenerAdapter owner;
    final long done;
    final long total;

    ProgressRunnable(ProgressListenerAdapter owner,long done, long total) {
        this.owner = owner;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        owner.callback.onProgress(done * 1.0F / total);
    }
}

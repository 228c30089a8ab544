package com.alibaba.sdk.android.task;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the Alibaba SDK: a task whose exceptions are logged, not thrown.
 */
public abstract class AbsRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            runWithoutException();
        } catch (Exception e) {
            Logger.error("task failed {}", e);
        }
    }

    public abstract void runWithoutException();
}

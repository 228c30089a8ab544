package com.d.a;

import android.content.Context;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the analytics SDK: it only logs the events and page resumes and pauses it is told of.
 */
public final class Analytics {
    private Analytics() {
    }

    /** An event. */
    public static void onEvent(Context context, String event) {
        Logger.info("analytics event {} in {}", event, context.getClass().getSimpleName());
    }

    /** A page resumed. */
    public static void onResume(Context context) {
        Logger.debug("analytics resume {}", context.getClass().getSimpleName());
    }

    /** A page paused. */
    public static void onPause(Context context) {
        Logger.debug("analytics pause {}", context.getClass().getSimpleName());
    }
}

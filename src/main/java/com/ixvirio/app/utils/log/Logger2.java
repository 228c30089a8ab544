package com.ixvirio.app.utils.log;

import com.ixvirio.app.utils.log.config.LogConfig;

/**
 * Sets up Logger once at start: the tag given here wins over the configuration's own tag.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void init(String tag, LogConfig config) {
        Logger.configure(tag == null || tag.isEmpty() ? config.getTag() : tag, config);
    }
}

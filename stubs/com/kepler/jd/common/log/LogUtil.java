package com.kepler.jd.common.log;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the JD Kepler SDK's logger.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Logger.debug("[Kepler] {} {}", tag, message);
    }

    public static void logError(Exception e) {
        Logger.error("[Kepler] {}", e);
    }
}

package com.kepler.jd.sdk.f;

import com.ixvirio.app.utils.log.Logger;

/**
 * Stand-in for the JD Kepler SDK: reports an error of the key check.
 */
public final class k {
    private k() {
    }

    public static void a(Throwable error) {
        Logger.error("[Kepler] check {}", error);
    }
}

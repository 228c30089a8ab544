package com.kepler.jd.sdk.check;

import android.content.Context;

/**
 * Stand-in for the JD Kepler SDK: how far a page scrolls before its toolbar is opaque.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** 200dp in pixels. */
    public static int getScrollRange(Context context) {
        return (int) (200 * context.getResources().getDisplayMetrics().density);
    }
}

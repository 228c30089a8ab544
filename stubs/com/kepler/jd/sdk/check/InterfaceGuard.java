package com.kepler.jd.sdk.check;

/**
 * Stand-in for the JD Kepler SDK: whether pages may take script bridges only through
 * ScrollWebView.addBridge. Always on.
 */
public final class InterfaceGuard {
    private InterfaceGuard() {
    }

    public static boolean isEnabled() {
        return true;
    }
}

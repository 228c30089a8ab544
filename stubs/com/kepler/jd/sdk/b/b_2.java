package com.kepler.jd.sdk.b;

/**
 * Stand-in for the JD Kepler SDK's build settings.
 */
public final class b_2 {
    /** What the key check answers when the digests differ: false, the check is in force. */
    public static final boolean d = false;

    private b_2() {
    }
}

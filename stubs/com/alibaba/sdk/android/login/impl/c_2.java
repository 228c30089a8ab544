package com.alibaba.sdk.android.login.impl;

/**
 * Stand-in for the Alibaba SDK: login state shared inside the SDK.
 */
public final class c_2 {
    /** The login channel: the "kernel" "channel" property the host set before init. */
    public static String h;

    private c_2() {
    }
}

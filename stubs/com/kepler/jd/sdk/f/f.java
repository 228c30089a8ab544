package com.kepler.jd.sdk.f;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the JD Kepler SDK: the device data the key check is built from.
 */
public class f {
    /** The app's package. */
    public static String e(Context context) {
        return context.getPackageName();
    }

    /** The device model. */
    public String c(Context context) {
        return Build.MODEL;
    }

    /** The device's id. */
    public String d(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

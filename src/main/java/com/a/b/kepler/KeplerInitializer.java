/*
 * Calls the Kepler init routine with a double-checked static flag that only KeplerInitCallback.a()
 * sets, so calls made before then invoke it again.
 */
package com.a.b.kepler;

import android.content.Context;

public class KeplerInitializer {

    public static boolean initialized = false;

    public static void init(Context context) {
        if(!initialized) {
            synchronized (KeplerInitializer.class) {
                if(!initialized)
                {
                    com.kepler.jd.login.a_2.a(context, "", "", new KeplerInitCallback());
                }
            }
        }
    }

}

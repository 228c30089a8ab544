package com.ixvirio.app.common.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Looks resources up by name in the application's package.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * 0 when the name is empty or names no string.
     */
    public static int getStringId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}

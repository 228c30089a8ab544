/*
 * Converts dp to screen pixels for sizing dialogs.
 */
package com.ixvirio.app.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures used by the dialogs.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * The cast truncates: 1.5 dp at density 1.0 gives 1 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}

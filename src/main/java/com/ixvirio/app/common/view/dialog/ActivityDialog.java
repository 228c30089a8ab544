/*
 * Dialog that remembers the Activity it was built with, or its owner activity once attached, and
 * skips show while that activity is finishing.
 */
package com.ixvirio.app.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class ActivityDialog extends Dialog {

    private Activity activity = null;

    public ActivityDialog(Context context, int theme) {
        super(context, theme);
        bindActivity(context);
    }

    private void bindActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // A non-Activity context, including null, leaves any earlier bound activity in place. A
        // null owner seen on attach therefore does not clear it.
        if (null != activity) {
            this.activity = activity;
        }
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing activity would leak its window
        if (activity != null && activity.isFinishing()) return;
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getOwnerActivity may return null; bindActivity ignores it because instanceof is false
        // for null.
        bindActivity(getOwnerActivity());
    }
}

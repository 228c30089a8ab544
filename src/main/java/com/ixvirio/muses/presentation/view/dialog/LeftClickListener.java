/*
 * Forwards a left-button click to the dialog's leftClickListener with the dialog and the clicked
 * view, and ignores the click while that listener is null.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final XeaDialog dialog;

    LeftClickListener(XeaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.leftClickListener != null) {
            dialog.leftClickListener.onClick(dialog, v);
        }
    }
}

/*
 * Forwards a right-button click to the dialog's rightClickListener with the dialog and the clicked
 * view, and ignores the click while that listener is null.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;

class RightClickListener implements View.OnClickListener {
    final XeaDialog dialog;

    RightClickListener(XeaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.rightClickListener != null) {
            dialog.rightClickListener.onClick(dialog, v);
        }

    }
}

/*
 * Turns a button click into a ButtonCallback call with the owning AccountDialog; a null callback
 * ignores the click, and the dialog stays open.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final AccountDialog dialog;
    final AccountDialog.ButtonCallback callback;

    ButtonClickListener(AccountDialog dialog, AccountDialog.ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClick(dialog);
        }
    }
}

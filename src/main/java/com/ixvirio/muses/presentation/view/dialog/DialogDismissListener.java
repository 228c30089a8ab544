/*
 * Forwards the platform dismiss event to AccountDialog.dismissCallback, reading the field when the
 * event fires; with no callback set it does nothing.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final AccountDialog dialog;

    DialogDismissListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dia) {
        if (dialog.dismissCallback != null) {
            dialog.dismissCallback.onDismiss(dialog);
        }
    }
}

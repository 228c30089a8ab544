/*
 * Dismisses the dialog and records when the update was cancelled.
 */
package com.ixvirio.muses.presentation.update;

import android.view.View;

import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

import java.util.Date;

final class CancelDialogListener implements XeaDialog.OnButtonClickListener {

    CancelDialogListener() {
    }

    @Override
    public void onClick(XeaDialog dialog, View button) {
        dialog.dismiss();
        // %tj formats the day of the year as three digits, 001 to 366, so the stored value carries
        // no year.
        PreferenceStore.saveString("last_cancel_update", String.format("%tj", new Date()));
    }
}

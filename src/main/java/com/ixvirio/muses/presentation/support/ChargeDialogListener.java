/*
 * Dialog button listener that runs EventRouter's confirm handling with the stored context and then
 * dismisses the dialog that was clicked.
 */
package com.ixvirio.muses.presentation.support;

import android.content.Context;
import android.view.View;

import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

final class ChargeDialogListener implements XeaDialog.OnButtonClickListener {

    final Context context;

    ChargeDialogListener(Context context){
        this.context = context;
    }

    @Override
    public void onClick(XeaDialog xeaDialog, View view) {
        // This handling runs before dismiss, so it executes while the dialog is still showing.
        EventRouter.handleDialogConfirm(context);
        xeaDialog.dismiss();
    }
}

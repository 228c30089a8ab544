/*
 * Dialog button listener that only dismisses the clicked dialog and ignores which view was
 * pressed; it holds no state.
 */
package com.ixvirio.muses.presentation.support;

import android.view.View;

import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

final class DismissListener implements XeaDialog.OnButtonClickListener {

    @Override
    public void onClick(XeaDialog xeaDialog, View view) {
        xeaDialog.dismiss();
    }
}

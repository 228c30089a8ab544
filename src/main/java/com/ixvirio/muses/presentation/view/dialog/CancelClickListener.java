/*
 * Click handler for the cancel button that calls AccountDialog's animated dismiss, so the panel
 * slides down before closing.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AccountDialog dialog;

    CancelClickListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

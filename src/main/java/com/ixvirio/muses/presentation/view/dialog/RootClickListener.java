/*
 * Click handler on AccountDialog's root layout that closes the dialog through its animated
 * dismiss.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;

class RootClickListener implements View.OnClickListener {
    final AccountDialog dialog;

    RootClickListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

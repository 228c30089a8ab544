/*
 * Button handler that closes the dialog and then hands its stored context and URL to
 * PageResumeTracker.download.
 */
package com.ixvirio.muses.presentation.update;

import android.content.Context;
import android.view.View;

import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

final class DownloadDialogListener implements XeaDialog.OnButtonClickListener {
    final Context context;
    final String url;

    DownloadDialogListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(XeaDialog dialog, View button) {
        // Dismissal happens first, so the dialog is gone before the download call runs.
        dialog.dismiss();

        PageResumeTracker.download(context, url);
    }
}

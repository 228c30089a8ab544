/*
 * Delayed close for HintDialog, posted by showAndDismissAfter; any exception from dismiss is
 * caught and printed instead of reaching the message loop.
 */
package com.ixvirio.muses.presentation.view.dialog;

class DismissRunnable implements Runnable {
    final HintDialog dialog;

    DismissRunnable(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Click listener for TitleBarActivity's left title-bar button; each click calls the activity's
 * exit.
 */
package com.ixvirio.app.common.view.activity;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {
    final TitleBarActivity activity;

    LeftButtonClickListener(TitleBarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }
}

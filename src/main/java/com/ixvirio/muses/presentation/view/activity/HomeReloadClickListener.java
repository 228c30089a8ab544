/*
 * Forwards each debounced click to HomeActivity.reload(), keeping both the view binder and the
 * activity it was built with.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeReloadClickListener extends DebouncingOnClickListener {

    final HomeActivity$$ViewBinder binder;
    final HomeActivity activity;

    HomeReloadClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.reload();
    }
}

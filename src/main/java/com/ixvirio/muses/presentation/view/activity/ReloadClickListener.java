/*
 * Debounced click handler from WebpageActivity's view binder. DebouncingOnClickListener drops
 * rapid repeat taps before doClick runs, and each click that gets through calls the activity's
 * reload.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadClickListener extends DebouncingOnClickListener {
  private final WebpageActivity$$ViewBinder binder;

  private final WebpageActivity activity;

  ReloadClickListener(WebpageActivity$$ViewBinder binder, WebpageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reload();
  }
}

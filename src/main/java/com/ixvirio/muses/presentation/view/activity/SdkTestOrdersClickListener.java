/*
 * Debounced click handler from SdkTestActivity's view binder for the orders control. Repeat taps
 * are filtered by the parent, and each accepted click passes the view on to the activity's shared
 * onClick.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdkTestOrdersClickListener extends DebouncingOnClickListener {
  private final SdkTestActivity$$ViewBinder binder;

  private final SdkTestActivity activity;

  SdkTestOrdersClickListener(SdkTestActivity$$ViewBinder binder, SdkTestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

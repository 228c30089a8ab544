/*
 * Debounced click handler from SdkTestActivity's view binder for the cart control. Each accepted
 * click passes the clicked view to the activity's onClick, the same method the other SdkTest
 * listeners call.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdkTestCartClickListener extends DebouncingOnClickListener {
  private final SdkTestActivity$$ViewBinder binder;

  private final SdkTestActivity activity;

  SdkTestCartClickListener(SdkTestActivity$$ViewBinder binder, SdkTestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

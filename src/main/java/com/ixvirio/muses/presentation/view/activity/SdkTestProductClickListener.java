/*
 * Debounced click handler from SdkTestActivity's view binder for the product control. Each
 * accepted click forwards the clicked view to the same onClick used by the cart, login and orders
 * listeners.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdkTestProductClickListener extends DebouncingOnClickListener {
  private final SdkTestActivity$$ViewBinder binder;

  private final SdkTestActivity activity;

  SdkTestProductClickListener(SdkTestActivity$$ViewBinder binder, SdkTestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

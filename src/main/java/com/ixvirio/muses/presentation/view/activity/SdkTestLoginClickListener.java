/*
 * Debounced click handler from SdkTestActivity's view binder for the login control. Because all
 * SdkTest listeners call the same onClick, the view handed over is the only thing that separates
 * this click from the others.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdkTestLoginClickListener extends DebouncingOnClickListener {
  private final SdkTestActivity$$ViewBinder binder;

  private final SdkTestActivity activity;

  SdkTestLoginClickListener(SdkTestActivity$$ViewBinder binder, SdkTestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

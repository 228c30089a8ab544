/*
 * Debounced click handler from TaeAuthorizationActivity's view binder. Rapid repeat taps are
 * dropped by the parent, and each accepted click calls the activity's authorization(), regardless
 * of which view was clicked.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaeAuthorizationClickListener extends DebouncingOnClickListener {
  private final TaeAuthorizationActivity$$ViewBinder binder;

  private final TaeAuthorizationActivity activity;

  TaeAuthorizationClickListener(TaeAuthorizationActivity$$ViewBinder binder, TaeAuthorizationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.authorization();
  }
}

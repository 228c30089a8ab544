/*
 * Debounced click handler from SettingsActivity's view binder. Each accepted click calls the
 * activity's business() and does not pass the clicked view along, unlike the account row
 * listeners.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsBusinessClickListener extends DebouncingOnClickListener {
  private final SettingsActivity$$ViewBinder binder;

  private final SettingsActivity activity;

  SettingsBusinessClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.business();
  }
}

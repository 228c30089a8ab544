package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsJdAccountClickListener extends DebouncingOnClickListener {
  private final SettingsActivity$$ViewBinder binder;

  private final SettingsActivity activity;

  SettingsJdAccountClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Calls the same onAccountClick as the Taobao row's listener, and the passed view is what
    // distinguishes them.
    activity.onAccountClick(view);
  }
}

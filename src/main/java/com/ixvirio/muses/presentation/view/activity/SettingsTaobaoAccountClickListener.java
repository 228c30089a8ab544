package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsTaobaoAccountClickListener extends DebouncingOnClickListener {
  private final SettingsActivity$$ViewBinder binder;

  private final SettingsActivity activity;

  SettingsTaobaoAccountClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is handed on so the activity can tell this row from the JD row.
    activity.onAccountClick(view);
  }
}

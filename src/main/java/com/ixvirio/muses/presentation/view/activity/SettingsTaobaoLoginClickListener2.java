package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsTaobaoLoginClickListener2 extends DebouncingOnClickListener {
  private final SettingsActivity$$ViewBinder binder;

  private final SettingsActivity activity;

  SettingsTaobaoLoginClickListener2(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // Calls the same loginInTaobao as the first listener, and the passed view is what
    // distinguishes them.
    activity.loginInTaobao(p0);
  }
}

/*
 * Callback for SettingsActivity. a(Object) refreshes the account through refreshJdAccount and then
 * shows the logged-out hint with 1500L. a(int) has an empty body, so that path logs nothing and
 * changes nothing.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.dorrotro.muses.R;
import com.ixvirio.muses.presentation.view.dialog.HintDialog;

class SettingsJdLogoutCallback implements com.kepler.jd.b.c_2 {
  final private SettingsActivity activity;

  SettingsJdLogoutCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object result) {
    activity.refreshJdAccount();
    HintDialog.show(activity, R.string.setting_jd_login_out_msg, 1500L);
  }

  @Override
  public void a(int code) {
  }
}

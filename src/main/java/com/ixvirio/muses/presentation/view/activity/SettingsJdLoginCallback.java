/*
 * Callback for SettingsActivity. a(Object) logs, refreshes the account row through
 * refreshJdAccount and shows a hint dialog with 1500L. a(int) only logs the code and leaves the
 * screen unchanged.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.muses.presentation.view.dialog.HintDialog;

class SettingsJdLoginCallback implements com.kepler.jd.b.c_2 {
  final private SettingsActivity activity;

  SettingsJdLoginCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object result) {
    Logger.debug(true, "login JD onSuccess");
    // The account row is refreshed before the hint dialog appears.
    activity.refreshJdAccount();
    HintDialog.show(activity, R.string.setting_taobao_login_success, 1500L);
  }

  @Override
  public void a(int code) {
    Logger.error(true, "logOut JD onFailure code = {} msg = {}", code);
  }
}

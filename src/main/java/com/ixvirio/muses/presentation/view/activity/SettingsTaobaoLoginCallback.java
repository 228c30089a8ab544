/*
 * LoginCallback for SettingsActivity. On success it logs, refreshes the account shown through
 * refreshTaobaoAccount, and shows the login-success hint with 1500L. On failure it only logs the
 * code and message, so the screen does not change.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.muses.presentation.view.dialog.HintDialog;

class SettingsTaobaoLoginCallback implements LoginCallback {
  private final SettingsActivity activity;

  SettingsTaobaoLoginCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Session session) {
    Logger.debug(true, "loginTaobao onSuccess");
    // The refresh runs before the hint is shown, so the updated row is in place while the dialog
    // is up.
    activity.refreshTaobaoAccount();
    HintDialog.show(activity, R.string.setting_taobao_login_success, 1500L);
  }

  @Override
  public void onFailure(int code, String msg) {
    Logger.error(true, "logOutTaobao onFailure code = {} msg = {}", code, msg);
  }
}

/*
 * LogoutCallback for SettingsActivity. On success it logs, refreshes the account through
 * refreshTaobaoAccount and shows the logged-out hint with 1500L. On failure it only writes an
 * error log with the code and message, leaving the view unchanged.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.muses.presentation.view.dialog.HintDialog;

class SettingsTaobaoLogoutCallback implements LogoutCallback {
  private final SettingsActivity activity;

  SettingsTaobaoLogoutCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    Logger.debug(true, "logOutTaobao onSuccess");
    activity.refreshTaobaoAccount();
    HintDialog.show(activity, R.string.setting_taobao_login_out_msg, 1500L);
  }

  @Override
  public void onFailure(int code, String msg) {
    Logger.error(true, "logOutTaobao onFailure code = {} msg = {}", code, msg);
  }
}

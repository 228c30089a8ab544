/*
 * LoginCallback for TaeAuthorizationActivity. Success calls refreshAccount before writing a debug
 * log. Failure writes an error log with the code and message and does not touch the activity.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.ixvirio.app.utils.log.Logger;

class TaeLoginCallback implements LoginCallback {
  private final TaeAuthorizationActivity activity;

  TaeLoginCallback(TaeAuthorizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Session session) {
    // The account is refreshed first, so the view updates even if nothing reads the log.
    activity.refreshAccount();
    Logger.debug(true, "loginTaobao onSuccess");
  }

  @Override
  public void onFailure(int code, String msg) {
    Logger.error("loginTaobao onFailure code = {} msg = {} ", code, msg);
  }
}

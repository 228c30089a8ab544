/*
 * Button callback for an AccountDialog. It dismisses the dialog first and then calls logoutAccount
 * with the position given to the constructor, so one instance always logs out that same position.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.ixvirio.muses.presentation.view.dialog.AccountDialog;

class SettingsLogoutDialogListener implements AccountDialog.ButtonCallback {
  private final SettingsActivity activity;

  private final int position;

  SettingsLogoutDialogListener(SettingsActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(AccountDialog dialog) {
    dialog.dismiss();
    activity.logoutAccount(position);
  }
}

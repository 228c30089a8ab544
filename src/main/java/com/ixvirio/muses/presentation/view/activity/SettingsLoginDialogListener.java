/*
 * Button callback for an AccountDialog. It dismisses the dialog and then calls loginAccount with
 * the position fixed at construction, so each instance acts only on the position it was built
 * with.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.ixvirio.muses.presentation.view.dialog.AccountDialog;

class SettingsLoginDialogListener implements AccountDialog.ButtonCallback {
  private final SettingsActivity activity;

  private final int position;

  SettingsLoginDialogListener(SettingsActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(AccountDialog dialog) {
    dialog.dismiss();
    activity.loginAccount(position);
  }
}

/*
 * Click listener that sends every click on its view to HomeActivity.openSettings, whatever view
 * was clicked.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
  private final HomeActivity activity;

  HomeClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openSettings();
  }
}

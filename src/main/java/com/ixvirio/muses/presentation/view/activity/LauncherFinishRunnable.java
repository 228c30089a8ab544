/*
 * Runnable that opens the home screen and then finishes the launcher activity, in that order, so
 * the new screen is started before the launcher closes.
 */
package com.ixvirio.muses.presentation.view.activity;

class LauncherFinishRunnable implements Runnable {
  private final LauncherActivity activity;

  LauncherFinishRunnable(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openHomeActivity();
    activity.finish();
  }
}

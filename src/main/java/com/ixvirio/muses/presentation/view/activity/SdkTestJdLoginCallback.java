package com.ixvirio.muses.presentation.view.activity;

import android.widget.Toast;

class SdkTestJdLoginCallback implements com.kepler.jd.b.c_2 {
  final SdkTestActivity activity;

  SdkTestJdLoginCallback(SdkTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object p0) {
    // String concatenation shows a null result as text instead of throwing.
    Toast.makeText(activity, "" + p0, Toast.LENGTH_LONG).show();
    activity.showLoginInfo();
  }

  @Override
  public void a(int p0) {
    switch(p0) {
      default:
        Toast.makeText(activity, p0 + ":authFailed" , Toast.LENGTH_LONG).show();
        break;
    }
  }
}

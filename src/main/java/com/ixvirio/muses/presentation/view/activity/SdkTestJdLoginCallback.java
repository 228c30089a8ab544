/*
 * Callback for SdkTestActivity. a(Object) shows the result in a long toast and then refreshes the
 * login info. a(int) shows the code followed by ":authFailed".
 */
package com.ixvirio.muses.presentation.view.activity;

import android.widget.Toast;

class SdkTestJdLoginCallback implements com.kepler.jd.b.c_2 {
  final SdkTestActivity activity;

  SdkTestJdLoginCallback(SdkTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object result) {
    // Concatenating with "" turns a null result into the text "null" instead of throwing.
    Toast.makeText(activity, "" + result, Toast.LENGTH_LONG).show();
    activity.showLoginInfo();
  }

  @Override
  public void a(int code) {
    // The switch has only a default branch, so every code gets the same toast.
    switch(code) {
      default:
        Toast.makeText(activity, code + ":authFailed" , Toast.LENGTH_LONG).show();
        break;
    }
  }
}

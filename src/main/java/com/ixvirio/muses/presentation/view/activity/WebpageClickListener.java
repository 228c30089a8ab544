package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

class WebpageClickListener implements View.OnClickListener {
  private final WebpageActivity activity;

  WebpageClickListener(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Closes the page at once, as exit() does once the history is walked back.
    activity.finishWithAnimation(activity.exitAnimation);
  }
}

package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

class WebpageClickListener implements View.OnClickListener {
  private final WebpageActivity activity;

  WebpageClickListener(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    // Each click re-applies whatever title the activity currently holds in title.
    activity.setTitleText(activity.title);
  }
}

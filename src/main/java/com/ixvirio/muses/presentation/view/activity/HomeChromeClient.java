package com.ixvirio.muses.presentation.view.activity;

import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebChromeClient;

class HomeChromeClient extends LoggingWebChromeClient {
  private final HomeActivity activity;

  HomeChromeClient(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView p0, String p1) {
    super.onReceivedTitle(p0, p1);
  }

  @Override
  public void onProgressChanged(WebView p0, int p1) {
    super.onProgressChanged(p0, p1);
    // Exactly 100 marks the end of the load, so only then is the swipe container's refresh
    // indicator stopped.
    if(100 == p1) {
      activity.mSwipeContainer.setRefreshing(false);
    }
  }

  @Override
  public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    super.onConsoleMessage(message, lineNumber, sourceID);
  }
}

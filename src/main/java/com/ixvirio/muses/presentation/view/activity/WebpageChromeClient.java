package com.ixvirio.muses.presentation.view.activity;

import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebChromeClient;

class WebpageChromeClient extends LoggingWebChromeClient {
  private final WebpageActivity activity;

  WebpageChromeClient(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView p0, String p1) {
    super.onReceivedTitle(p0, p1);
  }

  @Override
  public void onProgressChanged(WebView p0, int p1) {
    super.onProgressChanged(p0, p1);
    // Only a progress of exactly 100 clears the refresh indicator, and intermediate values leave
    // it spinning.
    if(100 == p1) {
      activity.mSwipeContainer.setRefreshing(false);
    }
  }
}

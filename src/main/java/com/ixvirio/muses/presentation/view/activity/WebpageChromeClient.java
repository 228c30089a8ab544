/*
 * Chrome client for the webpage screen. It keeps the logging parent's behaviour and stops the
 * activity's swipe-to-refresh spinner when progress reaches 100. The title callback only passes
 * through to the parent.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebChromeClient;

class WebpageChromeClient extends LoggingWebChromeClient {
  private final WebpageActivity activity;

  WebpageChromeClient(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Only the exact value 100 ends the refresh indicator, so partial progress values leave it
    // spinning.
    if(100 == newProgress) {
      activity.mSwipeContainer.setRefreshing(false);
    }
  }
}

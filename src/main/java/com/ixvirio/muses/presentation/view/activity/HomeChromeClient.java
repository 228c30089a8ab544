/*
 * Chrome client for the home WebView. It keeps the logging parent's behaviour and, when a load
 * reports full progress, stops the activity's swipe-to-refresh spinner. The title and console
 * callbacks only pass through to the parent.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebChromeClient;

class HomeChromeClient extends LoggingWebChromeClient {
  private final HomeActivity activity;

  HomeChromeClient(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Only the exact value 100 stops the spinner, so a step such as 60 leaves it running.
    if(100 == newProgress) {
      activity.mSwipeContainer.setRefreshing(false);
    }
  }

  @Override
  public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    super.onConsoleMessage(message, lineNumber, sourceID);
  }
}

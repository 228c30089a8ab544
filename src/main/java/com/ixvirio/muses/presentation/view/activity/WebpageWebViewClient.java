package com.ixvirio.muses.presentation.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebViewClient;

/**
 * Forwards every WebView event to WebpageActivity, always after the logging base class has seen
 * it.
 */
class WebpageWebViewClient extends LoggingWebViewClient {
  private final WebpageActivity activity;

  WebpageWebViewClient(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedHttpError(WebView p0, WebResourceRequest p1, WebResourceResponse p2) {
    super.onReceivedHttpError(p0, p1, p2);
    activity.onReceivedHttpError(p0, p1, p2);
  }

  @Override
  public void onReceivedError(WebView p0, int p1, String p2, String p3) {
    super.onReceivedError(p0, p1, p2, p3);
    activity.onMainFrameError(p0, p1, p2, p3);
  }

  @Override
  public void onReceivedError(WebView p0, WebResourceRequest p1, WebResourceError p2) {
    super.onReceivedError(p0, p1, p2);
    activity.onReceivedError(p0, p1, p2);
  }

  @Override
  public void onPageFinished(WebView p0, String p1) {
    super.onPageFinished(p0, p1);
    activity.onPageFinished(p0, p1);
  }

  @Override
  public void onPageStarted(WebView p0, String p1, Bitmap p2) {
    super.onPageStarted(p0, p1, p2);
    activity.onPageStarted(p0, p1, p2);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView p0, String p1) {
    // When the activity handles a custom scheme, true stops the WebView from loading the URL.
    // Otherwise the default decision applies.
    boolean result = activity.handleCustomScheme(p0,p1);
    return result || super.shouldOverrideUrlLoading(p0, p1);
  }
}

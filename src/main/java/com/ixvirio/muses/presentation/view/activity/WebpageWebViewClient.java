/*
 * WebViewClient for the webpage screen. Each callback lets the logging parent run first and then
 * forwards the same arguments to the matching WebpageActivity method. The deprecated four-argument
 * error overload goes to onMainFrameError and the request-based one to onReceivedError. URL
 * overriding asks the activity's handleCustomScheme before the parent.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebViewClient;

class WebpageWebViewClient extends LoggingWebViewClient {
  private final WebpageActivity activity;

  WebpageWebViewClient(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    // HTTP error statuses arrive here, separately from the failures reported through the two
    // onReceivedError overloads.
    super.onReceivedHttpError(view, request, errorResponse);
    activity.onReceivedHttpError(view, request, errorResponse);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    activity.onMainFrameError(view, errorCode, description, failingUrl);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    activity.onReceivedError(view, request, error);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // The parent finishes its logging before the activity reacts to the loaded page.
    activity.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // A true result short-circuits the ||, so the parent is not asked and the WebView treats the
    // URL as handled.
    boolean result = activity.handleCustomScheme(view,url);
    return result || super.shouldOverrideUrlLoading(view, url);
  }
}

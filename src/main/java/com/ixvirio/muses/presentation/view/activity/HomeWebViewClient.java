/*
 * WebViewClient for the home page. Each callback first lets the logging parent run, then hands the
 * same arguments to a HomeActivity method, so page start, page finish and error handling live in
 * the activity. URL overriding asks the activity's custom-scheme check first and falls back to the
 * parent.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixvirio.app.common.view.widget.webview.LoggingWebViewClient;

class HomeWebViewClient extends LoggingWebViewClient {

  private final HomeActivity activity;

  HomeWebViewClient(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                  WebResourceResponse errorResponse) {
    // HTTP error statuses arrive here, separately from the two onReceivedError overloads below.
    super.onReceivedHttpError(view, request, errorResponse);
    activity.onHttpError(view, request, errorResponse);
  }

  /**
   * The deprecated four-argument overload is routed to onLegacyError, while the request-based
   * overload goes to onReceivedError, so the activity can tell which signature fired.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    activity.onLegacyError(view, errorCode, description, failingUrl);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    activity.onReceivedError(view, request, error);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);

    // The parent runs before checkPageFinished, so its logging comes before the activity's
    // handling.
    activity.checkPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.onPageStarted(view, url, favicon);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The activity is asked first. If it returns true, the || short-circuits, the parent is never
    // consulted, and the WebView treats the URL as handled.
    boolean result = activity.handleCustomScheme(view, url);
    return result || super.shouldOverrideUrlLoading(view, url);
  }
}

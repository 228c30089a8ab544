/*
 * Logs page starts and finishes, load errors, HTTP errors and URL overrides at debug level. It
 * then lets WebViewClient's default handling run unchanged, including its return value for URL
 * overrides.
 */
package com.ixvirio.app.common.view.widget.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.app.utils.log.Logger;

/**
 * WebViewClient that logs each callback before the default handling.
 */
public class LoggingWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("onPageStarted url = {}", url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("onPageFinished url = {}", url);
        super.onPageFinished(view, url);
    }

    /**
     * This older error callback reports failures of the main page by numeric code.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("onReceivedError code = {} description = {} url = {}", errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * On Android 6.0 and later this form reports errors for any resource, so one page can log
     * several lines.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.debug("onReceivedError url = {} error = {}", request.getUrl(), error);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // This is called for HTTP status codes of 400 and above.
        Logger.debug("onReceivedHttpError url = {} status = {}", request.getUrl(), errorResponse.getStatusCode());
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The default returns false, so the WebView loads the URL itself after this line logs it.
        Logger.debug("shouldOverrideUrlLoading url = {}", url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}

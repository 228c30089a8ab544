/*
 * Logs a page's title, load progress and console messages at debug level, then hands each call to
 * WebChromeClient's default handling.
 */
package com.ixvirio.app.common.view.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixvirio.app.utils.log.Logger;

/**
 * WebChromeClient that logs each callback before the default handling.
 */
public class LoggingWebChromeClient extends WebChromeClient {

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Logger.debug("onReceivedTitle title = {}", title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100 and arrives many times per load, so this line repeats.
        Logger.debug("onProgressChanged progress = {}", newProgress);
        super.onProgressChanged(view, newProgress);
    }

    /**
     * This is the older three-argument console callback.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Logger.debug("onConsoleMessage {} ({}:{})", message, sourceID, lineNumber);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}

package com.kepler.jd.common.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kepler.jd.common.log.LogUtil;

/**
 * Stand-in for the JD Kepler SDK: the base of its pages' clients, logging load errors.
 */
public class BaseWebViewClient extends WebViewClient {
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtil.log("onReceivedError", errorCode + " " + description + " " + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}

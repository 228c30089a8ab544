/*
 * Runnable that tags the activity's WebView with the IP under R.id.id_key_2 and then loads the
 * IP-based URL with the given headers.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.dorrotro.muses.R;

import java.util.Map;

class WebpageLoadUrlRunnable implements Runnable {
  final WebpageIpHandler handler;
  final String ip;
  final String ipUrl;
  final Map headers;

  WebpageLoadUrlRunnable(WebpageIpHandler handler, String ip, String ipUrl, Map headers) {
    this.handler = handler;
    this.ip = ip;
    this.ipUrl = ipUrl;
    this.headers = headers;
  }

  @Override
  public void run() {
    // The tag is set before loadUrl, so code that reads it while the load runs sees this IP.
    handler.activity.webView.setTag(R.id.id_key_2, ip);
    handler.activity.webView.loadUrl(ipUrl, headers);
  }
}

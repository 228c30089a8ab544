/*
 * Handler that turns a message carrying an IP, an IP-based URL and a host name into a WebView
 * load. It posts the work to the UI thread through WebpageLoadUrlRunnable.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

class WebpageIpHandler extends Handler {
  final WebpageActivity activity;

  WebpageIpHandler(WebpageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    // The sender must set the keys "ip", "ip_url" and "host". A missing key reads as null and is
    // passed on unchanged.
    Bundle bundle = msg.getData();
    String ip = bundle.getString("ip");
    String ipUrl = bundle.getString("ip_url");
    String host = bundle.getString("host");
    // The IP-based URL is loaded with the original host sent in the Host header.
    Map headers = new HashMap();
    headers.put("Host", host);
    // WebView calls must run on the UI thread, so the load is posted there whichever thread
    // delivered the message.
    activity.runOnUiThread(new WebpageLoadUrlRunnable(this, ip, ipUrl, headers));
  }
}

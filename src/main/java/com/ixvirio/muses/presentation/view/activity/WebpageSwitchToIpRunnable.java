package com.ixvirio.muses.presentation.view.activity;

class WebpageSwitchToIpRunnable implements Runnable {
  final WebpageActivity activity;
  final String host;
  final String failingUrl;

  WebpageSwitchToIpRunnable(WebpageActivity activity, String host, String failingUrl) {
    this.activity = activity;
    this.host = host;
    this.failingUrl = failingUrl;
  }

  @Override
  public void run() {
    // Holds host and failing URL so that switchToIp runs later, on whichever thread runs this.
    activity.switchToIp(host, failingUrl);
  }
}

package com.ixvirio.muses.presentation.view.activity;

class WebpageScriptRunnable implements Runnable {
  final WebpageActivity activity;
  final String script;
  final String argument;

  WebpageScriptRunnable(WebpageActivity activity, String script, String argument) {
    this.activity = activity;
    this.script = script;
    this.argument = argument;
  }

  @Override
  public void run() {
    // Holds script and argument so that switchToIp runs later, on whichever thread posts this.
    activity.switchToIp(script, argument);
  }
}

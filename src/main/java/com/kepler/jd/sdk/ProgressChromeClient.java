/*
 * Shows load progress on the page's bar. Progress only moves the bar forward, a value of 100 hides
 * it, and the loading flag keeps the bar from being shown again on every update.
 */
package com.kepler.jd.sdk;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	
	final WebPage page;
	
	ProgressChromeClient(WebPage page) {
		this.page = page;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage cm) {
		return super.onConsoleMessage(cm);
	}

	/**
	 * True while the bar is shown for the current load; cleared when progress reaches 100.
	 */
	boolean loading;
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		
		if (newProgress == 100) {
			page.progress = 0;
			loading = false;
			page.progressBar.setVisibility(View.GONE);
		} else if (newProgress > page.progress) {
			if (!loading) {
				page.progressBar.setVisibility(View.VISIBLE);
				loading = true;
			}
			page.progressBar.setProgress(newProgress);
			page.progress = newProgress;
		}
		
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if (view == null) {
			return true;
		} else {
			return super.onJsAlert(view, url, message, result);
		}
	}
	
}

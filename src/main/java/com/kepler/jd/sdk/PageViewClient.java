/*
 * Steers navigation and load events for the WebPage. It reroutes link clicks and clears the titles
 * when a load starts. After each load it injects a title-reading script and any filter scripts.
 * Blocked requests get empty responses. It shares page.progress with ProgressChromeClient and
 * resets it to zero when a load ends or fails.
 */
package com.kepler.jd.sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.kepler.jd.common.log.LogUtil;
import com.kepler.jd.common.web.BaseWebViewClient;
import com.kepler.jd.sdk.filter.UrlFilter;

import java.util.ArrayList;

class PageViewClient extends BaseWebViewClient {
	
	final WebPage page;
	
	PageViewClient(WebPage page) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		if (!TextUtils.isEmpty(url)) {
			
			LogUtil.log("shouldOverrideUrlLoading", url);

			// Links with this scheme go to an external app; if starting the activity throws, the
			// error is logged and the URL falls through to the check below.
			if (url.startsWith("weixin:")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					page.getContext().startActivity(intent);
					return true;
				} catch (Exception e) {
					LogUtil.logError(e);
				}
			}
			
			// Because this method always returns true, the WebView never navigates by itself; only
			// URLs passing this test are opened, through openUrl, and the rest are not loaded.
			if (page.isPageUrl(url) || !page.isLoadable(url)) {
				page.openUrl(url, true);
			}
		}
		
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (!TextUtils.isEmpty(url)) {
			page.onLoadStarted(url);
			
			// Titles stay blank until TitleUpdater sets the new page's title.
			if (page.titleView != null) {
				page.titleView.setText("");
			}
			if (page.barTitleView != null) {
				page.barTitleView.setText("");
			}
			
			super.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!TextUtils.isEmpty(url)) {
			
			if (page.toolbar.isShown()) {
				page.headerView.setVisibility(View.GONE);
			} else {
				page.headerView.setVisibility(View.VISIBLE);
			}
			
			// In the escaping below, backslashes are doubled before quotes are escaped; in the
			// reverse order the quote's new backslash would be doubled too. For example, it's
			// becomes it\'s.
			page.currentUrl = url;
			
			// Escape the url so it stays a single JavaScript string literal
			String quotedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
			// Hands the page source to the bridge so the title can be read
			view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
					+ "document.getElementsByTagName('html')[0].innerHTML+'</head>',"
					+ "'" + quotedUrl + "');");
			
			// Filter scripts for this URL run in list order after the source script, and empty
			// entries are skipped.
			ArrayList<String> list = UrlFilter.getInstance().getScripts(url);
			for (int i = 0; i < list.size(); i++) {
				String s = list.get(i);
				if (!TextUtils.isEmpty(s)) {
					view.loadUrl(s);
				}
			}
			
			// Resetting progress to 0 lets the next load's onProgressChanged climb from zero
			// again.
			if (page.progressBar != null) {
				page.progressBar.setProgress(100);
				page.progress = 0;
				page.progressBar.setVisibility(View.GONE);
			}
			
			super.onPageFinished(view, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		page.progress = 0;
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@SuppressLint("NewApi")
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view,
			String url) {
		// A blocked URL gets a response with no MIME type, encoding or data, so nothing is fetched
		// for it.
		return UrlFilter.getInstance().shouldBlock(url) ? new WebResourceResponse(null, null, null) : super.shouldInterceptRequest(view, url);
	}

}

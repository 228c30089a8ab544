/*
 * Receives page markup from injected JavaScript, parses the title on a new thread for each call,
 * and posts the result back through page.post.
 */
package com.kepler.jd.sdk;

import android.webkit.JavascriptInterface;

final class SourceBridge {
	
	final WebPage page;
	
	SourceBridge(WebPage page) {
		this.page = page;
	}
	
	@JavascriptInterface
	public void showSource(String html, String url) {
		new Thread(new TitleParser(this, url, html)).start();
	}
	
	public void postTitle(String title) {
		page.post(new TitleUpdater(this, title));
	}

}

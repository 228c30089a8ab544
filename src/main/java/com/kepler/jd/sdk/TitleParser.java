/*
 * Works out a page title off the main thread and hands it to SourceBridge.postTitle.
 */
package com.kepler.jd.sdk;

import com.kepler.jd.common.log.LogUtil;
import com.kepler.jd.sdk.check.Logger;

class TitleParser implements Runnable {
	
	final SourceBridge bridge;
	
	TitleParser(SourceBridge bridge, String url, String html) {
		this.bridge = bridge;
		this.url = url;
		this.html = html;
	}
	
	private final String url;
	private final String html;

	@Override
	public void run() {
		try {
			// Three fixed URL prefixes get a fixed title whatever the markup. Otherwise the text
			// from the first <title> (7 characters) up to the next < is used, so
			// <title>Shop</title> gives Shop. Pages without a title post nothing.
			if (url.startsWith("http://re.m.mall.example")
					|| url.startsWith("http://ccc.x.mall.example")
					|| url.startsWith("http://c-nfa.mall.example")) {
				bridge.postTitle("商城热卖");
			} else if (html != null && html.indexOf("<title>") >= 0) {
				String s = html.substring(html.indexOf("<title>") + 7);
				String r = s.substring(0, s.indexOf("<"));
				r = Logger.decode(Logger.clean(r));
				bridge.postTitle(r);
			}
		} catch (Exception e) {
			Logger.printStack(e.fillInStackTrace());
			LogUtil.logError(e);
		}
	}

}

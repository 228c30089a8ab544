/*
 * Sets the formatted title on both title views; it runs through page.post.
 */
package com.kepler.jd.sdk;

import android.text.TextUtils;

import com.kepler.jd.common.log.LogUtil;
import com.kepler.jd.sdk.check.Logger;

class TitleUpdater implements Runnable {
	
	final SourceBridge bridge;
	
	TitleUpdater(SourceBridge bridge, String text) {
		this.bridge = bridge;
		this.text = text;
	}
	
	private final String text;

	@Override
	public void run() {

		String sub = "";

		try {
			sub = Logger.format(text);
		} catch (Exception e) {
			Logger.printStack(e.fillInStackTrace());
			LogUtil.logError(e);
		}
		// If formatting throws, sub stays empty. A title over 10 characters keeps its first 10
		// plus an ellipsis, so a 14-character title becomes 13 characters.
		if (!TextUtils.isEmpty(sub) && sub.length() > 10) sub = sub.substring(0, 10) + "...";

		bridge.page.titleView.setText(sub);
		bridge.page.barTitleView.setText(sub);
	}

}

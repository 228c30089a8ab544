/*
 * Fades in the toolbar background, the fade view and the bar title as the page scrolls down.
 */
package com.kepler.jd.sdk;

import android.annotation.SuppressLint;

import com.kepler.jd.sdk.check.DeviceInfo;

class ScrollAlphaListener implements OnScrollListener {
	
	final WebPage page;
	
	ScrollAlphaListener(WebPage page) {
		this.page = page;
	}

	@SuppressLint("NewApi")
	@Override
	public void onScroll(int l, int t, int oldl, int oldt) {
		
		// The top offset is scaled to 0–255 against the scroll range. With a range of 600, t = 300
		// gives y = 127 and an alpha of about 0.5. Values below 0 or above 255 are clamped by the
		// outer branches.
		int y = t * 255 / DeviceInfo.getScrollRange(page.getContext());
		
		if (y < 0) {
			page.toolbar.setBackgroundColor(page.makeColor(0, 255));
			page.fadeView.setAlpha(0f);
			page.barTitleView.setTextColor(page.makeColor(0, 0));    
		} else if (y >= 0 && y <= 255) {
			page.toolbar.setBackgroundColor(page.makeColor(y, 255));
			page.fadeView.setAlpha(y / 255f);
			page.barTitleView.setTextColor(page.makeColor(y, 0));    
		} else {
			page.toolbar.setBackgroundColor(page.makeColor(255, 255));
			page.fadeView.setAlpha(1f);
			page.barTitleView.setTextColor(page.makeColor(255, 0));
		}
	}

}

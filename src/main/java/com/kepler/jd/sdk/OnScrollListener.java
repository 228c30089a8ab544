/*
 * Scroll callback that ScrollWebView feeds with the new and previous offsets.
 */
package com.kepler.jd.sdk;

public interface OnScrollListener {
	
	public void onScroll(int l, int t, int oldl, int oldt);
	
}

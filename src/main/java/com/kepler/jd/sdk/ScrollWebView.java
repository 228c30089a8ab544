/*
 * WebView that forwards scroll changes to an optional listener and registers JavaScript interfaces
 * through addBridge instead of the standard method.
 */
package com.kepler.jd.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.kepler.jd.sdk.check.InterfaceGuard;

import java.util.Map;

public class ScrollWebView extends WebView {
	
	public ScrollWebView(Context context) {
		super(context);
	}

	/**
	 * With the guard on, unboxing a null Integer throws NullPointerException; with it off, nothing
	 * is registered.
	 */
	@Override
	public void addJavascriptInterface(Object bridge, String fieldName) {
		// Interfaces are registered through addBridge; this path fails hard while the guard is on
		if (InterfaceGuard.isEnabled()) {
			((Integer) null).intValue();
		}
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}

	@Override
	public void loadUrl(String url, Map<String, String> extraHeaders) {
		super.loadUrl(url, extraHeaders);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		
		super.onScrollChanged(l, t, oldl, oldt);
		
		// Without a listener, scroll changes reach only the base class.
		if (scrollListener != null) {
			scrollListener.onScroll(l, t, oldl, oldt);
		}
	
	}
	
	public OnScrollListener scrollListener;
	
	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	/**
	 * Calls the base method directly, so the guard in the override is not reached.
	 */
	public void addBridge(Object bridge, String fieldName) {
		super.addJavascriptInterface(bridge, fieldName);
	}

}

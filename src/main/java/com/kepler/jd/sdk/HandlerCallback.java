/*
 * When called while the page is active, queues a ReadyRunnable on the page's handler so onReady
 * runs there.
 */
package com.kepler.jd.sdk;

import com.kepler.jd.callback.Callback;

class HandlerCallback implements Callback {
	
	final WebPage page;
	
	HandlerCallback(WebPage page) {
		this.page = page;
	}
	
	@Override
	public boolean call(Object[] args) {
		if (page.active) {
			page.getHandler().post(new ReadyRunnable(this));
		}
		return false;
	}

}

/*
 * Runs the page's onReady on whatever thread executes it, which is the page handler.
 */
package com.kepler.jd.sdk;

class ReadyRunnable implements Runnable {
	
	final HandlerCallback listener;
	
	ReadyRunnable(HandlerCallback listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.page.onReady();
	}

}

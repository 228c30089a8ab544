package com.kepler.jd.sdk;

class ReadyRunnable implements Runnable {
	
	final HandlerCallback listener;
	
	ReadyRunnable(HandlerCallback li) {
		listener = li;
	}

	@Override
	public void run() {
		listener.page.onReady();
	}

}

/*
 * Callback contract for reporting progress as a current position out of a total.
 */
package com.ixvirio.app.net.http.base.request;

public interface ProgressListener {
    public void onProgress (long uploadLocation, long uploadTotal);
}

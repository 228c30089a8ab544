/*
 * Runs one update download off the main thread. It makes a directory named after the app package
 * on external storage, names the target file after the last path segment of the URL, and issues a
 * retrying GET whose body DownloadCallback writes. Results reach the service only through that
 * callback's handler messages. Any exception while setting up or executing the request is reported
 * here as UPDATE_CANCEL.
 */
package com.ixvirio.muses.presentation.service;

import android.os.Environment;
import android.os.Message;

import com.dorrotro.muses.R;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import java.io.File;

class DownloadThread extends Thread {

    final UpgradeDownloadService service;
    final String url;
    DownloadThread(UpgradeDownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            final String path = Environment.getExternalStorageDirectory().getPath() + File.separator + service.getPackageName();
            File dir = new File(path);
            // If the directory neither exists nor can be created, the thread ends without posting
            // a message, and the progress notification stays as it was.
            if (dir.exists() || dir.mkdir()) {
                // A URL ending in /files/app.apk yields app.apk; a URL with no slash keeps the
                // whole string, since lastIndexOf returns -1.
                String fileName = url.substring(url.lastIndexOf("/")+1);
                DownloadCallback callback = new DownloadCallback(this, path, fileName);
                HttpRequest request = new HttpRequest.Builder()
                        .setUrl(url)
                        .setParser(callback)
                        .setMethod("GET")
                        .setContentType("application/octet-stream")
                        .build();
                request.execute(new RequestOptions.Builder().setRetryOnFailure(true).build());
            }
        } catch (Exception e) {
            Message msg = service.handler.obtainMessage(UpgradeDownloadService.UPDATE_CANCEL, service.getString(R.string.service_download_failed));
            service.handler.sendMessage(msg);
        }
    }

}

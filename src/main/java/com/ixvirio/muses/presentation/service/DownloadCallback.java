/*
 * Relays the outcome of one update download, as reported by the FileParser base, to the download
 * service's handler, so notification and install work run on that handler's looper rather than on
 * the download thread. Each callback first lets the base class handle the event, then posts a
 * message whose what code is one of UpgradeDownloadService's constants.
 */
package com.ixvirio.muses.presentation.service;

import android.os.Message;

import com.dorrotro.muses.R;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.parser.FileParser;

import java.io.File;

class DownloadCallback extends FileParser {

    final DownloadThread task;

    DownloadCallback(DownloadThread task, String filePath, String fileName) {
        super(filePath, fileName);

        this.task = task;
    }

    @Override
    public void onSuccess(File file) {
        super.onSuccess(file);
        Message msg = task.service.handler.obtainMessage(UpgradeDownloadService.UPDATE_COMPLETE,
                file);
        task.service.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(float progress, long total) {
        super.onProgress(progress, total);
        // Progress arrives as a fraction, e.g. 0.237 becomes 23. The shared service.progress holds
        // the last value posted, so with it at 20 a new 23 is skipped and 25 is posted.
        int p = (int) (progress * 100);
        // 进度每增加5%才刷新一次通知
        if(p - task.service.progress >= 5){
            task.service.progress = p;
            Message msg = task.service.handler.obtainMessage(UpgradeDownloadService.UPDATE_PROGRESS,
                    p);
            task.service.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(HttpError error) {
        super.onFailure(error);
        // UPDATE_CANCEL removes the progress notification; the download-failed text travels as
        // obj.
        Message msg = task.service.handler.obtainMessage(UpgradeDownloadService.UPDATE_CANCEL, task.service.getString(R.string.service_download_failed));
        task.service.handler.sendMessage(msg);
    }
}

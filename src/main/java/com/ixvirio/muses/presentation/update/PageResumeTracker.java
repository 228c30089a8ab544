/*
 * Runs the app's update check. track sends a version request whose response goes to
 * VersionCheckCallback, unless a day check skips it. showUpdateDialog offers an update, and
 * download starts UpgradeDownloadService with the chosen url.
 */
package com.ixvirio.muses.presentation.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrotro.muses.R;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.ixvirio.muses.presentation.service.UpgradeDownloadService;
import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

import java.util.Date;

/**
 * Asks the app server for a new version each time a tracked page resumes, except on the day the
 * user declined one (CancelDialogListener stores that day), and offers it in a dialog.
 */
public final class PageResumeTracker {
    static final String VERSION_URL = "https://api.app.example/app/v1/version/check";

    private PageResumeTracker() {
    }

    public static void track(Activity activity) {
        // "%tj" formats today as its day of the year, three digits from 001 to 366, and the stored
        // string must match it exactly. The "" default never matches, so with nothing stored the
        // check always runs.
        if (String.format("%tj", new Date()).equals(PreferenceStore.loadString("last_cancel_update", ""))) {
            return;
        }
        // The request is a GET with fixed os and app_ver headers and is retried on failure. Its
        // response goes to VersionCheckCallback, which holds the activity.
        new HttpRequest.Builder()
                .setUrl(VERSION_URL)
                .addHeader("os", "android")
                .addHeader("app_ver", "1.2.0")
                .setParser(new VersionCheckCallback(activity))
                .setMethod("GET")
                .setContentType("application/json; charset=utf-8")
                .build()
                .execute(new RequestOptions.Builder().setRetryOnFailure(true).build());
    }

    public static void showUpdateDialog(Context context, String content, String url) {
        XeaDialog dialog = new XeaDialog(context);
        dialog.setTitle(R.string.update_title);
        dialog.setMessage(content);
        dialog.setLeftButton(R.string.cancel, new CancelDialogListener());
        dialog.setRightButton(R.string.update_download, new DownloadDialogListener(context, url));
        dialog.show();
    }

    public static void download(Context context, String url) {
        Intent intent = new Intent(context, UpgradeDownloadService.class);
        // The address travels in the "url" extra.
        intent.putExtra("url", url);
        context.startService(intent);
    }
}

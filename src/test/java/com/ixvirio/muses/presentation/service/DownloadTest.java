/*
 * Exercises UpgradeDownloadService against the stub server. A started download shows a
 * notification under id 1234, which is cancelled when the download ends. A successful download
 * writes the APK under external storage and starts a package-install view intent, while a failure
 * starts nothing. The last test feeds DownloadCallback progress values directly. It checks that
 * the service's progress field moves once it has grown by at least five points, and that the
 * notification text follows it.
 */
package com.ixvirio.muses.presentation.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dorrotro.muses.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * JUnit builds a new instance for each test, so these fields always hold the current test's
     * application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void resetServer() throws Exception {
        // Clears stub server state so that a file written in one test is not served in another.
        StubServers.reset();
    }

    /** Started without the controller's looper idle, so that a fast failure can't pass before the checks. */
    UpgradeDownloadService start(String url) {
        UpgradeDownloadService service = Robolectric.buildService(UpgradeDownloadService.class).create().get();
        // The URL travels in the url extra, the same key UpdateTest reads from the service intent
        // its dialog starts.
        service.onStartCommand(new Intent().putExtra("url", url), 0, 1);
        return service;
    }

    @Test
    public void downloadsWithProgressThenInstalls() throws Exception {
        // A 40960-byte payload with one non-zero byte, so the full byte comparison also tells a
        // zero-filled copy from the real one.
        byte[] apk = new byte[40960];
        apk[7] = 7;
        // Written to the stub server's data directory under files/, the same path the download URL
        // names.
        Files.write(new File(StubServers.DATA, "files/muses-1.3.0.apk").toPath(), apk);
        UpgradeDownloadService service = start("https://api.app.example/files/muses-1.3.0.apk");
        assertNotNull(shadowOf(notifications).getNotification(1234));

        // Waits for the service to call stopSelf; by then the notification is gone, the file is
        // saved under the package-named folder and the install intent has been started.
        StubServers.await(() -> shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(1234));
        File saved = new File(Environment.getExternalStorageDirectory(), "com.dorrotro.muses/muses-1.3.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(saved.getPath(), install.getData().getPath());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadCancelsTheNotification() throws Exception {
        // no connection, then a file the server does not have (404)
        for (String url : new String[]{"https://127.0.0.1:1/files/none.apk", "https://api.app.example/files/none.apk"}) {
            start(url);
            assertNotNull(shadowOf(notifications).getNotification(1234));
            // For each URL the notification must first exist and then be cancelled, with no
            // install activity started.
            StubServers.await(() -> shadowOf(notifications).getNotification(1234) == null);
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void progressIsShownInStepsOfFivePercent() {
        UpgradeDownloadService service = Robolectric.buildService(UpgradeDownloadService.class).create().get();
        // Replaces the service's handler with one on the main looper, so its messages run only
        // when the test idles that looper.
        service.handler = service.new DownloadHandler(Looper.getMainLooper(), service);
        // A DownloadThread for a placeholder url, directory and file name; only onProgress is
        // exercised here.
        DownloadCallback callback = new DownloadCallback(new DownloadThread(service, "u"), "dir", "f");
        // Trace: 0.04 is 4 points above 0 and is ignored; 0.05 stores 5; 0.09 is only 4 above 5
        // and is ignored; 0.37 is 32 above 5 and stores 37.
        callback.onProgress(0.04f, 100);
        assertEquals(0, service.progress);
        callback.onProgress(0.05f, 100);
        assertEquals(5, service.progress);
        callback.onProgress(0.09f, 100);
        assertEquals(5, service.progress);
        callback.onProgress(0.37f, 100);
        assertEquals(37, service.progress);
        // Idling delivers the queued update, and the notification text ends with the last stored
        // percent.
        shadowOf(Looper.getMainLooper()).idle();
        String text = shadowOf(shadowOf(notifications).getNotification(1234)).getContentText().toString();
        assertTrue(text, text.endsWith("37%"));
    }
}

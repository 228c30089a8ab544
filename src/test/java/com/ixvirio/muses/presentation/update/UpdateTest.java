/*
 * Covers the version check. Once HomeActivity resumes, it fetches version data from the stub
 * server and offers a new version in an XeaDialog. The right button starts UpgradeDownloadService
 * with the download URL. The left button stores today's day of year, so a later resume on the same
 * day shows no new dialog. VersionCheckCallback is also fed replies directly to show which JSON
 * shapes open the dialog.
 */
package com.ixvirio.muses.presentation.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrotro.muses.R;
import com.dorrotro.muses.StubServers;
import com.ixvirio.muses.presentation.service.UpgradeDownloadService;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The reply shape that opens the dialog: success true and data with new_ver true, plus the
     * dialog text and the download URL.
     */
    static final String NEW_VERSION = "{\"success\":true,\"data\":{\"new_ver\":true,\"content\":\"1.3.0 is out\","
            + "\"url\":\"https://api.app.example/files/muses-1.3.0.apk\"}}";

    @Before
    public void resetServer() throws Exception {
        StubServers.reset();
        // Every test starts with the stub server serving NEW_VERSION as version.json.
        StubServers.write("version.json", NEW_VERSION);
    }

    /**
     * Waits until the latest dialog is an XeaDialog and returns it.
     */
    static XeaDialog awaitDialog() throws Exception {
        StubServers.await(() -> ShadowDialog.getLatestDialog() instanceof XeaDialog);
        return (XeaDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void resumeOffersNewVersionAndDownloadStartsTheService() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        XeaDialog dialog = awaitDialog();
        assertEquals("1.3.0 is out", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.buttonRight).performClick();
        assertFalse(dialog.isShowing());
        // The app may have started other services first, so the loop skips queued services until
        // it reaches UpgradeDownloadService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!UpgradeDownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("https://api.app.example/files/muses-1.3.0.apk", service.getStringExtra("url"));
    }

    @Test
    public void cancelStoresTodayAndTheCheckWaitsADay() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        XeaDialog dialog = awaitDialog();
        dialog.findViewById(R.id.buttonLeft).performClick();
        assertFalse(dialog.isShowing());
        // %tj formats the day of year as three zero-padded digits, for example 045 on the 45th
        // day, so the stored value changes once a day.
        assertEquals(String.format("%tj", new Date()), PreferenceStore.loadString("last_cancel_update", ""));

        // Resuming again runs the check; after the sleep and idle the latest dialog is still the
        // first one, so no new dialog was shown.
        home.pause().resume();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyASuccessWithNewVersionShowsTheDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VersionCheckCallback callback = new VersionCheckCallback(activity);
        // A reply with new_ver false, one without data, one with success false, a null reply and a
        // failure each show nothing.
        callback.onSuccess(new JSONObject("{\"success\":true,\"data\":{\"new_ver\":false}}"));
        callback.onSuccess(new JSONObject("{\"success\":true}"));
        callback.onSuccess(new JSONObject("{\"success\":false,\"data\":{\"new_ver\":true}}"));
        callback.onSuccess((JSONObject) null);
        callback.onFailure(null);
        assertNull(ShadowDialog.getLatestDialog());
        callback.onSuccess(new JSONObject(NEW_VERSION));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

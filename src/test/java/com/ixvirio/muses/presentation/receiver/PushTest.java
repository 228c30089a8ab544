/*
 * Drives the push receiver with JPush broadcast intents and reads the results through Robolectric
 * shadows. A custom message becomes a notification whose tap intent targets a routed activity. An
 * opened notification starts that activity at once. Other actions leave no notification and start
 * nothing. Before each test MessageService is created and its started activities are drained.
 * Every push idles the main looper so posted work has run before the NotificationManager shadow is
 * read.
 */
package com.ixvirio.muses.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.dorrotro.muses.AndroidServiceShadow;
import com.dorrotro.muses.R;
import com.ixvirio.muses.presentation.service.MessageService;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.activity.SettingsActivity;
import com.ixvirio.muses.presentation.view.activity.WebpageActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidServiceShadow.class)
public class PushTest {
    /**
     * Both are set again before every test; notifications is the manager whose shadow records
     * posted notifications by id.
     */
    Application app;
    NotificationManager notifications;

    @Before
    public void startMessageService() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(MessageService.class).create();
        // Drains any activity started while the service was created, so getNextStartedActivity in
        // the tests sees only what a push started.
        shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds the broadcast as JPush delivers it: the text goes in EXTRA_MESSAGE and, when given,
     * the JSON string goes in EXTRA_EXTRA; a null extra leaves that key absent rather than storing
     * null.
     */
    void push(String action, String message, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        // onReceive is called directly instead of sending a broadcast, and the main looper is
        // idled after it so work the receiver posted to a handler runs before any assertion.
        new JPushReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customMessageBecomesNotificationThatOpensTheRoute() throws Exception {
        // pushSound and notifyId 7 are present, yet the notification is read back under id 2.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "New page",
                "{\"module\":\"webpage\",\"params\":{\"url\":\"https://shop.example/p\"},\"pushSound\":\"default\",\"notifyId\":7}");
        // module webpage has its own notification id (string resource "webpage")
        Notification notification = shadowOf(notifications).getNotification(2);
        assertNotNull(notification);
        assertEquals("New page", shadowOf(notification).getContentText().toString());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        // The content intent is a PendingIntent; its saved intent is what a tap would start, and
        // here the params object travels as a JSON string extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebpageActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://shop.example/p", new JSONObject(tap.getStringExtra("params")).getString("url"));
    }

    @Test
    public void notifyIdComesFromTheExtraOnlyWithPushSound() {
        // With pushSound present, notifyId 7 becomes the id of the settings notification.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Settings", "{\"module\":\"settings\",\"pushSound\":\"default\",\"notifyId\":7}");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(shadowOf(notifications).getNotification(7).contentIntent).getSavedIntent().getComponent().getClassName());
        // Without pushSound, notifyId 9 is not used and the notification is posted under id 0.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Quiet", "{\"module\":\"settings\",\"notifyId\":9}");
        assertNull(shadowOf(notifications).getNotification(9));
        assertEquals("Quiet", shadowOf(shadowOf(notifications).getNotification(0)).getContentText().toString());
    }

    @Test
    public void emptyMalformedOrUnknownExtrasOpenHome() {
        // All three pushes land on id 0, so each one replaces the last; the checks read the newest
        // content text and target.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Plain", null);
        Notification plain = shadowOf(notifications).getNotification(0);
        assertEquals(HomeActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Broken", "{not json");
        Notification broken = shadowOf(notifications).getNotification(0);
        assertEquals("Broken", shadowOf(broken).getContentText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(broken.contentIntent).getSavedIntent().getComponent().getClassName());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Unknown", "{\"module\":\"nowhere\"}");
        Notification unknown = shadowOf(notifications).getNotification(0);
        assertEquals("Unknown", shadowOf(unknown).getContentText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(unknown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void openedNotificationRoutesInANewTask() {
        // This action carries no message; the receiver starts the routed activity from a
        // non-activity context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"module\":\"webpage\",\"params\":{\"url\":\"https://shop.example/p\"}}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebpageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherActionsOnlyLog() {
        // Every action gets a routable extra, so a missing notification or activity shows that the
        // action alone decided the outcome.
        for (String action : new String[]{JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                JPushInterface.ACTION_RICHPUSH_CALLBACK, JPushInterface.ACTION_CONNECTION_CHANGE, "other"}) {
            push(action, "x", "{\"module\":\"webpage\"}");
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void broadcastWithoutActionIsIgnored() {
        Intent intent = new Intent();
        intent.putExtra("message", "x");
        // MessageReceiver gets an intent with no action, holding only a message extra under the
        // literal key message.
        new MessageReceiver().onReceive(app, intent);
        assertEquals(0, shadowOf(notifications).size());
    }
}

/*
 * Checks the keep-alive setup around MessageService. The application starts MessageService and
 * then ProtectService at launch. ProtectService starts MessageService again when it starts, when
 * its repeating wakeup alarm fires, after five minutes on its timer and when it is destroyed.
 * Started services are popped from the application shadow's queue in the order they were started.
 */
package com.ixvirio.muses.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProtectServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the next started service from the shadow's queue and returns its class name, or null
     * once the queue is empty.
     */
    String nextStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartsBothServices() {
        // Ixvirio.onCreate has run for this test
        assertEquals(MessageService.class.getName(), nextStartedService());
        assertEquals(ProtectService.class.getName(), nextStartedService());
    }

    @Test
    public void keepsMessageServiceRunning() {
        // Empties the queue of the services the application started on launch, so the checks below
        // see only ProtectService's starts.
        while (nextStartedService() != null) {
            // drop what the app started
        }
        // create followed by startCommand starts MessageService and then InnerService, in that
        // order.
        ServiceController<ProtectService> protect = Robolectric.buildService(ProtectService.class).create().startCommand(0, 1);
        assertEquals(MessageService.class.getName(), nextStartedService());
        assertEquals(ProtectService.InnerService.class.getName(), nextStartedService());

        // the repeating alarm wakes LocalReceiver, which starts MessageService
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The repeat interval is 60000 ms, one minute.
        assertEquals(60000L, alarm.interval);
        Intent wakeup = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.dorrotro.muses.wakeup", wakeup.getAction());
        // The saved intent is sent as a broadcast, and the main looper is idled so the registered
        // receiver runs before the check.
        app.sendBroadcast(wakeup);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessageService.class.getName(), nextStartedService());

        // every five minutes the keep-alive thread's message starts it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(MessageService.class.getName(), nextStartedService());

        // Destroying the service starts MessageService once more, and after that nothing else is
        // queued.
        protect.destroy();
        assertEquals(MessageService.class.getName(), nextStartedService());
        assertNull(nextStartedService());
    }
}

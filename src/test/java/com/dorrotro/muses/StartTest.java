/*
 * Checks the launcher's timed hand-off to the home activity under Robolectric, with the main
 * looper's clock moved forward by hand. The first test pins the one-second delay and what the home
 * title bar shows. The second checks that a pause and resume does not start home twice, and that
 * leaving the launcher starts nothing.
 */
package com.dorrotro.muses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.common.AppResources;

import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeAfterOneSecond() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // After 500 ms nothing has started yet; only the second 500 ms step reaches the one-second
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, shadowOf(launcher.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewGroup middle = home.findViewById(AppResources.Id.title_bar_middle_layout);
        // The middle layout of the title bar is expected to end with an image, and the second
        // right slot to show the settings text.
        assertTrue(middle.getChildAt(middle.getChildCount() - 1) instanceof ImageView);
        TextView settings = home.findViewById(AppResources.Id.title_bar_right_2);
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(home.getString(R.string.open_settings), settings.getText().toString());
    }

    @Test
    public void launcherOpensHomeOnceAfterAPauseAndNotAfterTheUserLeft() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A pause and resume midway must not add a second pending start: the first
        // getNextStartedActivity takes the one intent, and the next call finds none.
        launcher.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotNull(shadowOf(launcher.get()).getNextStartedActivity());
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());

        ActivityController<LauncherActivity> left = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The back press and destroy come before the delay has passed, so the launcher must drop
        // its pending start.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}

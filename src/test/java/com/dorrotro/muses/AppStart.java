/*
 * Runs the app's launch path under Robolectric and records each screen: first the launcher, then
 * the home activity built from the intent the launcher issues after its delay. For each screen,
 * show prints the visible, labelled views as an indented tree and saves a PNG of the window.
 * Native graphics mode makes the drawing produce real pixels. Server data is reset first, so the
 * run starts from the shipped data.
 */
package com.dorrotro.muses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way Android does, in Robolectric: Ixvirio, the launcher, then the home screen
 * after the launcher's delay, against the server stand-ins. Prints what each screen shows and
 * writes a screenshot of it to target/screens. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        StubServers.reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        show("1-launcher", launcher);

        // Advancing the main looper by one second lets the launcher's delayed start fire;
        // Robolectric does not start the next activity itself, so the intent is taken from the
        // shadow and used to build it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Child 1 of the swipe container is the content to wait for; await idles the looper until
        // it turns visible, or fails after ten seconds.
        View page = ((ViewGroup) home.findViewById(R.id.swipe_container)).getChildAt(1);
        StubServers.await(() -> page.getVisibility() == View.VISIBLE);
        show("2-home", home);
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "  ");
        SCREENS.mkdirs();
        // setup() has already laid out the window, so its size is known here; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f are looked up by entry name; other ids print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String image = view instanceof ImageView ? " [image]" : "";
        String page = view instanceof WebView ? " " + ((WebView) view).getUrl() : "";
        // A view with nothing to show prints no line, but its children are still visited one level
        // deeper.
        if (!id.isEmpty() || !text.isEmpty() || !image.isEmpty() || !page.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text + image + page);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

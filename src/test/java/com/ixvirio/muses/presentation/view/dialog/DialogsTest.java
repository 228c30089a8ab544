/*
 * Robolectric tests for AccountDialog, XeaDialog and HintDialog, each shown on a bare Activity
 * that setUp builds anew before every test. They check button backgrounds by button count, how the
 * account dialog closes, when the message and title are visible, the hint icon types and the timed
 * dismiss of the hint dialog.
 */
package com.ixvirio.muses.presentation.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrotro.muses.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Adds count buttons with null callbacks, shows the dialog, and records the resource each
     * Button's background was created from, in child order. Non-Button children of the container
     * are skipped, so index i is the i-th button; if fewer buttons are found than count, the
     * trailing entries stay 0.
     */
    int[] backgrounds(int count) {
        AccountDialog dialog = new AccountDialog(activity);
        for (int i = 0; i < count; i++) {
            dialog.addButton(R.string.cancel, 0, (AccountDialog.ButtonCallback) null);
        }
        dialog.show();
        ViewGroup container = dialog.findViewById(R.id.CommonDialogCustomContainer);
        int[] ids = new int[count];
        for (int i = 0, b = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof android.widget.Button) {
                ids[b++] = shadowOf(child.getBackground()).getCreatedFromResId();
            }
        }
        return ids;
    }

    @Test
    public void accountDialogButtonBackgroundsFollowTheCount() {
        // Expected mapping: one button gets the "only" background; two get top and bottom; three
        // get top, center and bottom.
        assertEquals(R.drawable.dialog_drop_only_btn_bg, backgrounds(1)[0]);
        int[] two = backgrounds(2);
        assertEquals(R.drawable.dialog_drop_top_btn_bg, two[0]);
        assertEquals(R.drawable.dialog_drop_bottom_btn_bg, two[1]);
        int[] three = backgrounds(3);
        assertEquals(R.drawable.dialog_drop_top_btn_bg, three[0]);
        assertEquals(R.drawable.dialog_drop_center_btn_bg, three[1]);
        assertEquals(R.drawable.dialog_drop_bottom_btn_bg, three[2]);
    }

    @Test
    public void accountDialogClosesWhenItsSlideEnds() {
        AccountDialog dialog = new AccountDialog(activity);
        final AccountDialog[] called = new AccountDialog[1];
        dialog.addButton(R.string.cancel, 2, (AccountDialog.ButtonCallback) d -> called[0] = d);
        dialog.show();
        ViewGroup container = dialog.findViewById(R.id.CommonDialogCustomContainer);
        // The button's callback receives the dialog itself, and the click does not close it.
        container.getChildAt(0).performClick();
        assertEquals(dialog, called[0]);
        assertTrue(dialog.isShowing());

        // Cancel does not close the dialog straight away; it is gone only after the main looper
        // advances 400 ms.
        dialog.findViewById(R.id.CommonDialogCancel).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void xeaDialogMessageShowsAgainAndAHiddenTitleStaysHidden() {
        XeaDialog dialog = new XeaDialog(activity);
        // setTitle(-1) hides the title and an empty message hides the message view. A later
        // non-empty message shows the message again, while the title stays GONE.
        dialog.setTitle(-1);
        dialog.setMessage("");
        assertEquals(View.GONE, dialog.mTv_messageText.getVisibility());
        dialog.setMessage("Paid?");
        assertEquals(View.VISIBLE, dialog.mTv_messageText.getVisibility());
        assertEquals(View.GONE, dialog.mTv_title.getVisibility());
    }

    @Test
    public void hintDialogIconsAndTimedDismiss() {
        // The dialog opens with the icon_right image. Type 1 switches it to icon_error, while type
        // 2 and the unlisted type 7 hide the icon.
        HintDialog dialog = HintDialog.show(activity, "Saved", 1500L, null);
        ImageView icon = dialog.findViewById(R.id.HintDialogIcon);
        assertEquals(R.mipmap.icon_right, shadowOf(icon.getDrawable()).getCreatedFromResId());
        dialog.setIconType(1);
        assertEquals(R.mipmap.icon_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
        dialog.setIconType(2);
        assertEquals(View.GONE, icon.getVisibility());
        dialog.setIconType(7);
        assertEquals(View.GONE, icon.getVisibility());

        // At 1400 ms the dialog is still showing and by 1600 ms it is gone, which brackets the
        // 1500 ms passed to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}

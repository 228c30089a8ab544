/*
 * Checks how the payment failure callbacks react to error codes. PayCallback with code 806 shows
 * an XeaDialog. Its right button dismisses the dialog and opens a cart page through an ACTION_VIEW
 * intent, while its left button only dismisses it. The other callbacks and codes tried here show
 * no dialog.
 */
package com.ixvirio.muses.presentation.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotro.muses.R;
import com.ixvirio.muses.presentation.view.dialog.XeaDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TradeFailureTest {
    Activity activity;

    @Before
    public void setUp() {
        // A bare Activity taken through its lifecycle hosts the dialog and records the activities
        // started from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    XeaDialog failWith(int code) {
        // Reads back the latest dialog shown; it is null if none was shown, and the cast fails if
        // another dialog type was shown last.
        new PayCallback(activity).onFailure(code, "failed");
        return (XeaDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void code806OffersToPayAndConfirmOpensTheCart() {
        XeaDialog dialog = failWith(806);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.pay_failure_message),
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.buttonRight).performClick();
        assertFalse(dialog.isShowing());
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cart.getAction());
        // Only the presence of cart in the data string is checked, not the whole link.
        assertTrue(cart.getDataString().contains("cart"));
    }

    @Test
    public void otherButtonOnlyDismisses() {
        XeaDialog dialog = failWith(806);
        dialog.findViewById(R.id.buttonLeft).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherCodesShowNothing() {
        // Three callbacks with codes other than 806 each leave no dialog behind.
        new CartPayCallback(new EventRouter(), activity).onFailure(10005, "unpaid");
        new PayFailureCallback(activity).onFailure(14, "itemId");
        new PayCallback(activity).onFailure(805, "x");
        assertNull(ShadowDialog.getLatestDialog());
    }
}

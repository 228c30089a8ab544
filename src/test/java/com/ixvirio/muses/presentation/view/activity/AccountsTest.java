/*
 * Drives the account-related screens. On SettingsActivity an account row opens an AccountDialog
 * whose single button either asks for a name in an AlertDialog or signs out; the row text and a
 * HintDialog report the result. The business row opens WebpageActivity with a stored or fetched
 * URL. The SdkTestActivity buttons and the jd sign-in are refused at a key check.
 * TaeAuthorizationActivity signs in from a routed link and then opens the page or the cart. The
 * helpers read view text, tap the dialog button, answer the name prompt and read the visible hint.
 */
package com.ixvirio.muses.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.muses.R;
import com.dorrotro.muses.StubServers;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.support.SchemeParser;
import com.ixvirio.muses.presentation.update.PreferenceStore;
import com.ixvirio.muses.presentation.view.dialog.AccountDialog;
import com.ixvirio.muses.presentation.view.dialog.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Set by each test that uses the helpers, which read their views from it.
     */
    SettingsActivity settings;

    String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Taps the only button of the account dialog the row opened, and lets its slide-out end. */
    String tapAccountButton(int row) {
        StubServers.tap(settings.findViewById(row));
        AccountDialog dialog = (AccountDialog) ShadowDialog.getLatestDialog();
        // The dialog's buttons are children of the custom container; child 0 is the single button,
        // and its label tells which action it offers.
        ViewGroup buttons = dialog.findViewById(R.id.CommonDialogCustomContainer);
        Button button = (Button) buttons.getChildAt(0);
        String label = button.getText().toString();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return label;
    }

    /**
     * Types the name into the prompt's custom EditText and presses BUTTON_POSITIVE to confirm or
     * BUTTON_NEGATIVE to cancel, then idles so the result reaches the views.
     */
    void answerPrompt(String name, int button) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(name);
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the hint text only while a HintDialog is the latest dialog and still showing;
     * otherwise it returns null.
     */
    String latestHint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof HintDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.HintDialogText)).getText().toString() : null;
    }

    @Test
    public void taobaoSignInAndOut() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Both account rows start as unlogin, and the version row shows the app name with its
        // version.
        String unlogin = settings.getString(R.string.setting_unlogin);
        assertEquals(unlogin, text(R.id.tv_taobao_account));
        assertEquals(unlogin, text(R.id.tv_jd_account));
        assertEquals("Muses V1.2.0", text(R.id.tv_version));

        // cancel, then an empty name: nothing changes
        assertEquals(settings.getString(R.string.setting_taobao_login_text), tapAccountButton(R.id.layout_taobao));
        answerPrompt("someone", DialogInterface.BUTTON_NEGATIVE);
        tapAccountButton(R.id.layout_taobao);
        // A name of only spaces counts as empty, so the row stays unlogin.
        answerPrompt("  ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(unlogin, text(R.id.tv_taobao_account));

        tapAccountButton(R.id.layout_taobao);
        // A real name signs in: the row shows it and the success hint appears.
        answerPrompt("shopper", DialogInterface.BUTTON_POSITIVE);
        assertEquals("shopper", text(R.id.tv_taobao_account));
        assertEquals(settings.getString(R.string.setting_taobao_login_success), latestHint());

        // Once signed in, the same button carries the sign-out label; tapping it restores unlogin
        // and shows the sign-out hint.
        assertEquals(settings.getString(R.string.setting_login_account_out), tapAccountButton(R.id.layout_taobao));
        assertEquals(unlogin, text(R.id.tv_taobao_account));
        assertEquals(settings.getString(R.string.setting_taobao_login_out_msg), latestHint());
    }

    @Test
    public void jdSignInFailsBehindTheKeyCheck() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.setting_jd_login_text), tapAccountButton(R.id.layout_jd));
        // No name prompt appears for jd, and the row stays unlogin.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(settings.getString(R.string.setting_unlogin), text(R.id.tv_jd_account));
    }

    @Test
    public void businessRowOpensTheStoredPageOrFetchesItFirst() throws Exception {
        StubServers.reset();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With no stored investment_page_url, the tap waits for the fetched URL before starting
        // WebpageActivity with url and title extras.
        StubServers.tap(settings.findViewById(R.id.layout_business));
        StubServers.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebpageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.service.example/files/business.html", page.getStringExtra("url"));
        assertEquals(settings.getString(R.string.business_title), page.getStringExtra("title"));

        // Once a URL is stored under investment_page_url, the tap opens it at once without
        // waiting.
        PreferenceStore.saveString("investment_page_url", "https://shop.example/invest");
        StubServers.tap(settings.findViewById(R.id.layout_business));
        assertEquals("https://shop.example/invest", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void sdkTestButtonsAreRefusedBehindTheKeyCheck() {
        SdkTestActivity test = Robolectric.buildActivity(SdkTestActivity.class).setup().get();
        StubServers.tap(test.findViewById(R.id.tv_login));
        // The login refusal is shown in a toast; the other three buttons start no activity.
        assertEquals("1002:authFailed", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.tv_orders, R.id.tv_product, R.id.tv_cart}) {
            StubServers.tap(test.findViewById(id));
        }
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void taeAuthorizationSignsInAndOpensTheRoutedPage() {
        // The params JSON is URI-encoded into the link; SchemeParser parses it and EventRouter
        // turns it into the intent the activity is launched with.
        String link = "mzdmuses://taobao_auth?params=" + Uri.encode("{\"url\":\"https://shop.example/p\"}");
        Intent route = new EventRouter().buildIntent(RuntimeEnvironment.getApplication(), new SchemeParser().parse(link, "test"));
        TaeAuthorizationActivity tae = Robolectric.buildActivity(TaeAuthorizationActivity.class, route).setup().get();
        TextView account = tae.findViewById(R.id.tv_account);
        assertEquals(tae.getString(R.string.setting_unlogin), account.getText().toString());
        StubServers.tap(tae.findViewById(R.id.btn_authorization));
        // Confirming a name signs in, updates the account text and opens the URL from the link's
        // params.
        answerPrompt("buyer", DialogInterface.BUTTON_POSITIVE);
        assertEquals("buyer", account.getText().toString());
        assertEquals("https://shop.example/p", shadowOf(tae).getNextStartedActivity().getDataString());

        // signed in, the button opens the cart
        StubServers.tap(tae.findViewById(R.id.btn_authorization));
        assertTrue(shadowOf(tae).getNextStartedActivity().getDataString().contains("cart"));
        // Signs out through the SDK after the checks; both callbacks ignore the result.
        com.alibaba.sdk.android.TaobaoServiceManager.getInstance().LoginOutTaobao(tae, new com.alibaba.sdk.android.login.callback.LogoutCallback() {
            public void onSuccess() {
            }

            public void onFailure(int code, String message) {
            }
        });
    }
}

/*
 * Robolectric tests that open WebpageActivity from an intent and check what its WebView loads, the
 * title bar, back and close handling, the error panel with reload, a retry after a failed host
 * lookup, and routing of app links. Each test calls open(), which replaces the activity field that
 * title() and errorShown() read, so those helpers only make sense after an open() call and always
 * refer to the newest screen.
 */
package com.ixvirio.muses.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorrotro.muses.R;
import com.dorrotro.muses.StubServers;
import com.ixvirio.app.common.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebpageActivityTest {
    static final String PAGE = "https://api.app.example/files/page.html";
    WebpageActivity activity;

    /**
     * setup() takes the activity through create, start and resume before the WebView is looked up
     * in the decor view. A second call in the same test builds a fresh activity and drops the
     * previous one from the field.
     */
    WebView open(Intent intent) {
        activity = Robolectric.buildActivity(WebpageActivity.class, intent).setup().get();
        return HomeActivityTest.webView(activity.getWindow().getDecorView());
    }

    /**
     * Carries no extras; tests add "url", "title" or a JSON "params" string before opening.
     */
    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), WebpageActivity.class);
    }

    String title() {
        return ((TextView) activity.findViewById(AppResources.Id.title_bar_title_text)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown, so the panel reads as hidden whether it is INVISIBLE or GONE.
     */
    boolean errorShown() {
        return activity.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensUrlWithTitleAndHiddenCloseButton() {
        WebView web = open(intent().putExtra("url", PAGE).putExtra("title", "Page"));
        // Only a prefix is compared because the activity is expected to append a "?ts=" query to
        // the URL it was given.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE + "?ts="));
        assertEquals("Page", title());
        ViewGroup right = activity.findViewById(AppResources.Id.title_bar_right_layout);
        // The close button is taken to be the last child of the right title-bar layout; a view
        // added after it would make these lookups read the wrong view.
        View close = right.getChildAt(right.getChildCount() - 1);
        assertEquals(activity.getString(R.string.close), ((TextView) close).getText().toString());
        assertEquals(View.GONE, close.getVisibility());
    }

    @Test
    public void paramsExtraTakesClickUrlAndOtherSchemesStayBlank() {
        // When "params" is JSON, the test expects its click_url to be loaded and its title to be
        // shown.
        WebView web = open(intent().putExtra("params", "{\"click_url\":\"" + PAGE + "\",\"title\":\"Shop\"}"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE + "?ts="));
        assertEquals("Shop", title());

        // Nothing is expected to load when url holds an ftp address, even though click_url is a
        // valid https page.
        web = open(intent().putExtra("params", "{\"url\":\"ftp://files.example/a\",\"click_url\":\"" + PAGE + "\"}"));
        assertNull(shadowOf(web).getLastLoadedUrl());
        // Malformed JSON must still let the activity open; it just loads nothing.
        web = open(intent().putExtra("params", "{not json"));
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backWalksHistoryThenFinishesAndCloseFinishesAtOnce() {
        WebView web = open(intent().putExtra("url", PAGE));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The shadow WebView reports no history by default, so back finishes at once and sets
        // push_right_in as the pending enter animation.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertEquals(AppResources.Anim.push_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        web = open(intent().putExtra("url", PAGE));
        ViewGroup right = activity.findViewById(AppResources.Id.title_bar_right_layout);
        View close = right.getChildAt(right.getChildCount() - 1);
        // With faked history, back calls goBack once, keeps the activity open and makes the close
        // button visible.
        shadowOf(web).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(activity.isFinishing());

        // the close button leaves without walking the rest of the history
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Close is expected to leave with the same push_right_in animation as back.
        assertEquals(AppResources.Anim.push_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void pageErrorShowsPanelAndReloadReloads() {
        WebView web = open(intent().putExtra("url", PAGE).putExtra("title", "Page"));
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client callbacks are driven by hand in a WebView's order: start, an HTTP 500 for the
        // main-frame request, then finish. The panel is checked only after the finish.
        client.onPageStarted(web, url, null);
        client.onReceivedHttpError(web, request(url), new WebResourceResponse("text/html", "utf-8", 500, "Server Error", null, null));
        client.onPageFinished(web, url);
        assertTrue(errorShown());

        // Reload must hide the panel and reload once; activity.onRefresh reloads as well, bringing
        // the count to 2.
        StubServers.tap(activity.findViewById(R.id.btn_reload));
        assertFalse(errorShown());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        activity.onRefresh();
        assertEquals(2, shadowOf(web).getReloadInvocations());

        // a clean finish shows the page; one not over http(s) is an error
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        client.onPageStarted(web, "data:text/html,x", null);
        client.onPageFinished(web, "data:text/html,x");
        assertTrue(errorShown());
    }

    @Test
    public void notFoundRetriesOnTheResolvedAddressWithTheHostHeader() throws Exception {
        StubServers.reset();
        WebView web = open(intent().putExtra("url", PAGE));
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The retry is expected to happen asynchronously,
        // hence the await: the same URL is reloaded with the host swapped for 127.0.0.1. The
        // original name goes in a Host header, and the address is stored as a tag under id_key_2.
        client.onReceivedError(web, -2, "lookup", url);
        StubServers.await(() -> shadowOf(web).getLastLoadedUrl().contains("127.0.0.1"));
        assertEquals(url.replace("api.app.example", "127.0.0.1"), shadowOf(web).getLastLoadedUrl());
        assertEquals("api.app.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Host"));
        assertEquals("127.0.0.1", web.getTag(AppResources.Id.id_key_2));

        // while tagged, a new failure does not retry
        String retried = shadowOf(web).getLastLoadedUrl();
        client.onReceivedError(web, -2, "lookup", url);
        // The sleep and then the main-looper idle give any background work and any reload it posts
        // time to run. An unchanged URL afterwards therefore means no retry happened, rather than
        // one still pending.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(retried, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Gives onReceivedHttpError a main-frame GET with no headers and no redirect or gesture.
     */
    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void appLinkGoesToTheRouter() {
        WebView web = open(intent().putExtra("url", PAGE));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mzdmuses://settings"));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

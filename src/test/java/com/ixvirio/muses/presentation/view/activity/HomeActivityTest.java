/*
 * Exercises HomeActivity's web view against the stub server. The index URL comes from a stored
 * preference or from fetched config, with query parameters appended. Page callbacks switch between
 * the web view and a fallback container with a reload button. App-scheme links, the back key, the
 * exit menu item and the settings button are covered too. Helpers find the WebView inside the
 * swipe container and tell whether the fallback is shown, and the stub server is reset before each
 * test.
 */
package com.ixvirio.muses.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrotro.muses.R;
import com.dorrotro.muses.StubServers;
import com.ixvirio.app.common.AppResources;
import com.ixvirio.muses.presentation.service.MessageService;
import com.ixvirio.muses.presentation.service.ProtectService;
import com.ixvirio.muses.presentation.service.UpgradeDownloadService;
import com.ixvirio.muses.presentation.update.PreferenceStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The index URL the stub config serves; tests compare stored preferences and loaded URLs
     * against it.
     */
    static final String INDEX = "https://api.app.example/files/index.html";
    HomeActivity home;

    @Before
    public void resetServer() throws Exception {
        StubServers.reset();
    }

    /**
     * Returns the first WebView among the swipe container's direct children and throws
     * AssertionError when there is none.
     */
    static WebView webView(View root) {
        ViewGroup swipe = root.findViewById(R.id.swipe_container);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof WebView) {
                return (WebView) swipe.getChildAt(i);
            }
        }
        throw new AssertionError("no web view");
    }

    WebView start() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The web view is looked up from the window's decor view once setup has finished.
        return webView(home.getWindow().getDecorView());
    }

    /**
     * The fallback counts as shown only when ll_container is VISIBLE and the swipe container is
     * INVISIBLE, not GONE.
     */
    boolean fallbackShown() {
        return home.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.swipe_container).getVisibility() == View.INVISIBLE;
    }

    @Test
    public void firstStartFetchesConfigThenLoadsIndex() throws Exception {
        WebView web = start();
        // With nothing stored, the page loads only after config arrives, and both config URLs are
        // saved first.
        StubServers.await(() -> web.getVisibility() == View.VISIBLE);
        assertEquals(INDEX, PreferenceStore.loadString("index_page_url", ""));
        assertEquals("https://api.service.example/files/business.html", PreferenceStore.loadString("investment_page_url", ""));
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the index followed by ts, os, app_ver, net and channel in that order;
        // ts must be digits and net any word.
        assertTrue(url, url.matches("\\Q" + INDEX + "\\E\\?ts=\\d+&os=android&app_ver=1\\.2\\.0&net=\\w+&channel=华为"));
    }

    @Test
    public void storedIndexLoadsAtOnceAndConfigIsOnlySaved() throws Exception {
        // With an index already stored, it loads at once; the fetched config later overwrites the
        // stored URL without reloading, so the last loaded URL stays the first.
        PreferenceStore.saveString("index_page_url", "https://api.app.example/files/old.html");
        WebView web = start();
        String first = shadowOf(web).getLastLoadedUrl();
        assertTrue(first.startsWith("https://api.app.example/files/old.html?ts="));
        StubServers.await(() -> INDEX.equals(PreferenceStore.loadString("index_page_url", "")));
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void configFailureShowsFallbackAndReloadFetchesAgain() throws Exception {
        // An empty config.json makes the fetch fail, and with no stored index the fallback
        // appears.
        StubServers.write("config.json", "");
        WebView web = start();
        StubServers.await(this::fallbackShown);

        StubServers.reset();
        // Tapping reload hides the fallback at once and fetches config again from the reset
        // server.
        StubServers.tap(home.findViewById(R.id.btn_reload));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ll_container).getVisibility());
        StubServers.await(() -> web.getVisibility() == View.VISIBLE);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded.startsWith(INDEX + "?ts="));

        // pull-to-refresh with a page shown loads that page again, its parameters appended anew
        home.onRefresh();
        // The reloaded URL already has a query, so the new parameters join with & rather than ?,
        // giving loaded followed by &ts=.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(loaded + "&ts="));
    }

    @Test
    public void configWithoutDataIsIgnoredByHomeAndSettings() throws Exception {
        PreferenceStore.saveString("index_page_url", INDEX);
        JSONObject noData = new JSONObject("{\"success\":true}");
        // Neither callback finds a data object, and one gets a null reply; the stored index stays
        // as saved.
        new HomeConfigCallback(null, true).onSuccess(noData);
        new SettingsConfigCallback(null).onSuccess(noData);
        new SettingsConfigCallback(null).onSuccess((JSONObject) null);
        assertEquals(INDEX, PreferenceStore.loadString("index_page_url", ""));
    }

    @Test
    public void pageCallbacksSwitchBetweenWebViewAndFallback() throws Exception {
        String index = INDEX + "?tab=spring";
        // Config and store name the same index with its own query, so the fetch does not change
        // which URL counts as the index.
        StubServers.write("config.json", "{\"success\":true,\"data\":{\"index_page\":\"" + index + "\"}}");
        PreferenceStore.saveString("index_page_url", index);
        WebView web = start();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The client's callbacks are called directly to stand for page events.
        WebViewClient client = shadowOf(web).getWebViewClient();

        client.onPageStarted(web, loaded, null);
        client.onPageFinished(web, loaded);
        assertEquals(View.VISIBLE, web.getVisibility());

        // errors of a sub-resource or another page are ignored, one of the index as loaded shows
        // the fallback
        client.onReceivedError(web, -2, "lookup", "https://cdn.example/x.js");
        client.onReceivedHttpError(web, WebpageActivityTest.request(index + "&page=2"),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        client.onPageFinished(web, loaded);
        assertEquals(View.VISIBLE, web.getVisibility());
        // -6 is WebViewClient's connect error, reported for the loaded index URL itself.
        client.onReceivedError(web, -6, "refused", loaded);
        assertTrue(fallbackShown());
        // Finishing INDEX without a new start keeps the fallback, since nothing has cleared the
        // error.
        client.onPageFinished(web, INDEX);
        assertTrue(fallbackShown());

        // a fresh start clears the error; a positive code or a clean http page shows the web view
        client.onPageStarted(web, INDEX, null);
        // The status lives in the web view's id_key_1 tag, which the test sets directly to 500.
        web.setTag(AppResources.Id.id_key_1, 500);
        client.onPageFinished(web, INDEX);
        assertEquals(View.VISIBLE, web.getVisibility());

        // a clean page that is not http(s) is a failure
        client.onPageStarted(web, "about:blank", null);
        client.onPageFinished(web, "about:blank");
        assertTrue(fallbackShown());

        // offline
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onPageStarted stores -1 in the tag, and the finish then shows
        // the fallback.
        shadowOf(cm).setActiveNetworkInfo(null);
        client.onPageStarted(web, INDEX, null);
        assertEquals(-1, web.getTag(AppResources.Id.id_key_1));
        client.onPageFinished(web, INDEX);
        assertTrue(fallbackShown());
    }

    @Test
    public void appLinkGoesToTheRouter() {
        WebView web = start();
        String link = "mzdmuses://webpage?params=%7B%22url%22%3A%22https%3A%2F%2Fshop.example%2Fa%22%7D";
        // shouldOverrideUrlLoading returns true for the mzdmuses link and starts the routed
        // activity with the params decoded from its query; the https link returns false and is
        // left to the web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebpageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"url\":\"https://shop.example/a\"}", next.getStringExtra("params"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/b"));
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesTaskBack() throws Exception {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the double-click toast instead of leaving.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        // the app reads the wall clock
        Thread.sleep(2100);
        // More than two seconds later this press counts as a first press again, so only the next
        // one moves the task back.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(shadowOf(home).isTaskMovedToBack());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void exitItemStopsServicesAndExits() {
        start();
        final int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException that records the
        // status, so the test JVM keeps running; the previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // Menu item 0 is the exit item; it stops the services and then calls exit with status
            // 0.
            shadowOf(home).clickMenuItem(0);
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, exitStatus[0]);
        String[] stopped = new String[3];
        // Stopped services are read in the order they were stopped: MessageService, then
        // ProtectService, then UpgradeDownloadService.
        for (int i = 0; i < 3; i++) {
            stopped[i] = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName();
        }
        assertEquals(MessageService.class.getName(), stopped[0]);
        assertEquals(ProtectService.class.getName(), stopped[1]);
        assertEquals(UpgradeDownloadService.class.getName(), stopped[2]);
    }

    @Test
    public void settingsButtonOpensSettingsFromTheRight() {
        start();
        home.findViewById(AppResources.Id.title_bar_right_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // The pending enter transition is push_left_in, so settings slides in from the right.
        assertEquals(AppResources.Anim.push_left_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
    }
}

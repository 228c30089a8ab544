/*
 * Robolectric tests of the page screen in this package: KeplerActivity holding a WebPage view.
 * They cover g.a with an empty string, loading a URL, taking the title from page source passed
 * through a JavaScript bridge, the progress bar, the toolbar fading as the page scrolls, and how
 * weixin links and .apk addresses are handled. Each test but the first opens a fresh screen
 * through open().
 */
package com.kepler.jd.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebViewClient;

import com.a.b.kepler.KeplerInitializer;
import com.dorrotro.muses.StubServers;
import com.kepler.jd.sdk.f.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeplerPageTest {
    static final String URL = "https://item.m.jd.example/product/1.html";

    @Test
    public void keyCheckFailsWithoutAKey() {
        // With an empty string, g.a is expected to return false and KeplerInitializer.initialized
        // must stay false.
        assertFalse(new g().a(RuntimeEnvironment.getApplication(), ""));
        assertFalse(KeplerInitializer.initialized);
    }

    /** Behind the key check: the SDK's page screen, as its page opening starts it. */
    WebPage open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeplerActivity.class).putExtra("url", URL);
        KeplerActivity activity = Robolectric.buildActivity(KeplerActivity.class, intent).setup().get();
        // Idling the main looper lets posted work finish first. The cast assumes the WebPage is
        // the first child of the content view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (WebPage) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pageLoadsAndTakesItsTitleFromTheSource() throws Exception {
        WebPage page = open();
        assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageFinished(page.webView, URL);
        // Finishing a page records its URL in currentUrl.
        assertEquals(URL, page.currentUrl);

        SourceBridge bridge = (SourceBridge) shadowOf(page.webView).getJavascriptInterface("local_obj");
        // The title is taken from the title tag with the &amp; entity decoded. Checked case:
        // "Phone & case deals x" keeps its first 10 characters, "Phone & ca", plus "...". The same
        // text goes to both title views, and it appears asynchronously, hence the await.
        bridge.showSource("<head><title> Phone &amp; case\n  deals <b>x</b></title></head>", URL);
        StubServers.await(() -> page.titleView.getText().length() > 0);
        assertEquals("Phone & ca...", page.titleView.getText().toString());
        assertEquals("Phone & ca...", page.barTitleView.getText().toString());

        // A 6-character title stays whole, and the numeric entity is decoded.
        bridge.showSource("<head><title>Short&#33;</title></head>", URL);
        StubServers.await(() -> page.titleView.getText().toString().equals("Short!"));
    }

    @Test
    public void progressDrivesTheBarAndScrollFadesTheToolbar() {
        WebPage page = open();
        // Progress below 100 shows the bar with that value; 100 hides it.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // The fade range is 200 dp in pixels. At half of it the toolbar is white with alpha 127
        // (255 / 2, truncated) and fadeView alpha is 127/255. Scrolling past the range caps alpha
        // at 255, and the bar title turns opaque black.
        int range = (int) (200 * page.getResources().getDisplayMetrics().density);
        page.webView.scrollTo(0, range / 2);
        assertEquals(Color.argb(127, 255, 255, 255), ((ColorDrawable) page.toolbar.getBackground()).getColor());
        assertEquals(127 / 255f, page.fadeView.getAlpha(), 0.001f);
        page.webView.scrollTo(0, range * 2);
        assertEquals(Color.argb(255, 255, 255, 255), ((ColorDrawable) page.toolbar.getBackground()).getColor());
        assertEquals(1f, page.fadeView.getAlpha(), 0f);
        assertEquals(Color.argb(255, 0, 0, 0), page.barTitleView.getCurrentTextColor());
    }

    @Test
    public void weixinLinksLeaveAndBlockedRequestsGetNothing() {
        WebPage page = open();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // A weixin link returns true and is passed on as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "weixin://pay?x=1"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://pay?x=1", view.getDataString());

        // Both return true, but only the https page is loaded by the WebView; for the .apk address
        // the last loaded URL stays "/next".
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://m.jd.example/next"));
        assertEquals("https://m.jd.example/next", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://dl.jd.example/app.apk"));
        assertEquals("https://m.jd.example/next", shadowOf(page.webView).getLastLoadedUrl());

        // The .apk request gets a response with no data. The .js request gets null, which by the
        // WebView contract means it loads as normal.
        android.webkit.WebResourceResponse blocked = client.shouldInterceptRequest(page.webView, "https://dl.jd.example/app.apk");
        assertNotNull(blocked);
        assertNull(blocked.getData());
        assertNull(client.shouldInterceptRequest(page.webView, "https://m.jd.example/a.js"));
    }
}

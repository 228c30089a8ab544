package com.kepler.jd.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kepler.jd.common.log.LogUtil;
import com.kepler.jd.sdk.filter.UrlFilter;

/**
 * Stand-in for the JD Kepler SDK's page view: a toolbar with its own title over a header title, a
 * progress bar and the ScrollWebView with the SDK's clients and source bridge. The toolbar fades
 * in as the page scrolls.
 */
public class WebPage extends FrameLayout {
    ScrollWebView webView;
    View toolbar;
    View headerView;
    View fadeView;
    TextView titleView;
    TextView barTitleView;
    ProgressBar progressBar;
    int progress;
    boolean active;
    String currentUrl;
    private String pendingUrl;

    public WebPage(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        headerView = titleView;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        webView = new ScrollWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.addBridge(new SourceBridge(this), "local_obj");
        webView.setScrollListener(new ScrollAlphaListener(this));
        column.addView(titleView);
        column.addView(progressBar);
        column.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(column);

        FrameLayout bar = new FrameLayout(context);
        fadeView = new View(context);
        fadeView.setAlpha(0f);
        barTitleView = new TextView(context);
        bar.addView(fadeView);
        bar.addView(barTitleView);
        toolbar = bar;
        toolbar.setBackgroundColor(makeColor(0, 255));
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Loads the URL once the page is ready: shown in a window. */
    public void open(String url) {
        active = true;
        pendingUrl = url;
        if (getHandler() != null) {
            new HandlerCallback(this).call(new Object[]{url});
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingUrl != null) {
            new HandlerCallback(this).call(new Object[]{pendingUrl});
        }
    }

    public void close() {
        active = false;
    }

    void onReady() {
        openUrl(pendingUrl, false);
    }

    void onLoadStarted(String url) {
        currentUrl = url;
        LogUtil.log("onLoadStarted", url);
    }

    /** A web page's URL, which the page itself opens. */
    boolean isPageUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /** A URL the filter lets through. */
    boolean isLoadable(String url) {
        return !UrlFilter.getInstance().shouldBlock(url);
    }

    /** Loads a URL the filter lets through; a blocked one is only logged. */
    void openUrl(String url, boolean fromLink) {
        if (url == null) {
            return;
        }
        if (isLoadable(url)) {
            webView.loadUrl(url);
        } else {
            LogUtil.log("blocked", url + (fromLink ? " (link)" : ""));
        }
    }

    /** A grey of the given level at the given opacity, both 0 to 255. */
    int makeColor(int alpha, int level) {
        return Color.argb(alpha, level, level, level);
    }
}

package com.ixvirio.muses.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.ixvirio.muses.presentation.injection.component.app.AppComponentImpl;
import com.ixvirio.muses.presentation.update.PageResumeTracker;
import com.ixvirio.muses.presentation.update.PreferenceStore;
import com.ixvirio.muses.presentation.update.UrlBuilder;
import com.ixvirio.muses.presentation.support.SchemeParser;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.service.MessageService;
import com.ixvirio.muses.presentation.service.ProtectService;
import com.ixvirio.muses.presentation.service.UpgradeDownloadService;

import java.net.HttpURLConnection;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class HomeActivity extends TitleBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_container)
    LinearLayout mLinearLayout;

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Time of the last back press that showed the exit toast. It is reset to 0 after the task
     * moves back.
     */
    private long lastBackPressTime = 0;

    @Inject
    protected EventRouter router;
    /**
     * Created in code rather than from the layout, and null after onDestroy.
     */
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before handleCustomScheme can use router.
        AppComponentImpl.builder().build().inject(this);
        webView = new WebView(this);
        setupWebView(webView);
        // Starts hidden; showWebView reveals it once a page finishes without error.
        webView.setVisibility(View.INVISIBLE);

        mSwipeContainer.setOnRefreshListener(this);
        mSwipeContainer.setColorSchemeResources(R.color.progress);

        mSwipeContainer.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        mSwipeContainer.setVisibility(View.VISIBLE);

        // Runs last so the web view, its clients and the refresh listener are in place before any
        // load starts.
        loadIndexPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageResumeTracker.track(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated teardown a no-op; the view is detached from the
        // container before it is stopped and destroyed.
        if (webView != null) {
            mSwipeContainer.removeView(webView);
            webView.destroyDrawingCache();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    @OnClick(R.id.btn_reload)
    void reload() {
        // Hides both the page and the fallback and shows the spinner; showWebView or
        // showFallbackView turns the spinner off again.
        webView.setVisibility(View.INVISIBLE);
        mLinearLayout.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        mSwipeContainer.setRefreshing(true);
        // With no stored index URL or no current page, config is fetched with loading requested;
        // otherwise the current URL goes back through loadUrl, which appends UrlBuilder's
        // parameters again.
        if (TextUtils.isEmpty(PreferenceStore.loadString(
                "index_page_url", ""))
                || TextUtils.isEmpty(webView.getUrl())) {
            fetchConfig(true);
        } else {
            String url = webView.getUrl();
            loadUrl(TextUtils.isEmpty(url) ? "" : url);
        }
    }

    private void setupWebView(WebView webView) {
        HomeWebViewClient webViewClient = new HomeWebViewClient(this);
        webView.setWebChromeClient(new HomeChromeClient(this));
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // The app cache lives in the app-private "cache" directory.
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true);
        // Appends a fixed token to the platform's default user agent; the debug line below logs
        // the combined string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " MZDW/1.0");


        // Mixed-content mode exists from API 21 on; compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.debug("userAgentString = {}", webSettings.getUserAgentString());

        // Hides the on-screen zoom buttons while pinch zoom from the built-in controls stays
        // available; the setter exists from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // 概览模式：页面缩放至适合屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
    }

    public boolean handleCustomScheme(WebView view, String url) {
        boolean handle = url.startsWith("mzdmuses://");
        if (handle) {
            SchemeParser parser = new SchemeParser();
            router.route(this, parser.parse(url, getClass().getSimpleName()));
        }
        return handle;
    }

    /**
     * The stored index URL, alone or as loadUrl loads it, with UrlBuilder's parameters (ts first)
     * appended.
     */
    private boolean isIndexPage(String url) {
        String index = PreferenceStore.loadString("index_page_url", "");
        return index.equals(url)
                || (url != null && url.startsWith(index + (index.contains("?") ? "&ts=" : "?ts=")));
    }

    /**
     * Only a failure of the index page is recorded and shows the fallback. Errors from
     * sub-resources or other pages are ignored. WebViewClient ERROR_* codes are negative.
     */
    final void onLegacyError(
            WebView view,
            int errorCode,
            String description,
            String failingUrl) {
        if (isIndexPage(failingUrl)) {
            view.setTag(R.id.id_key_1, errorCode);
            showFallbackView();
        }
    }


    /**
     * Acts only from API 23 on. A null error is stored as -1, so checkPageFinished still shows the
     * fallback.
     */
    void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isIndexPage(req.getUrl().toString())) {
                view.setTag(R.id.id_key_1, error == null ? -1 : error.getErrorCode());
                showFallbackView();
            }
        }
    }

    void onHttpError(WebView view, WebResourceRequest req, WebResourceResponse error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isIndexPage(req.getUrl().toString())) {
                // A status of 200 stores 0 and any other status stores -1; the fallback is shown
                // right away in both cases.
                view.setTag(R.id.id_key_1, HttpURLConnection.HTTP_OK == error.getStatusCode() ? 0 : -1);
                showFallbackView();
            }
        }
    }

    final void checkPageFinished(
            WebView view,
            String url) {
        // The view's tag holds the load error code; a negative value shows the fallback view
        Integer errorCode = (Integer) view.getTag(R.id.id_key_1);
        Logger.debug("error code = {}", errorCode);
        // When no error was recorded (null or 0), an http(s) or null URL still fails without a
        // network, and any non-http URL fails outright.
        if (null == errorCode || errorCode == 0) {
            if (null == url || url.startsWith("http")) {
                if (!isNetworkAvailable()) {
                    errorCode = -1;
                }
            } else {
                errorCode = -1;
            }
        }
        Logger.debug("error code = {}", errorCode);

        if (null == errorCode || errorCode < 0) {
            showFallbackView();
        } else {
            showWebView();
        }
    }

    /**
     * Overwrites any earlier error with 0 when online or -1 when offline, so a previous failure
     * never carries into a new load; the fallback is hidden either way.
     */
    void onPageStarted(WebView view, String url, Bitmap favicon) {
        Integer oldErrorCode = (Integer) view.getTag(R.id.id_key_1);
        Logger.debug("old error code = {}", oldErrorCode);
        if (!isNetworkAvailable()) {
            webView.setVisibility(View.INVISIBLE);
            oldErrorCode = -1;
        } else {
            oldErrorCode = 0;
        }
        mLinearLayout.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        view.setTag(R.id.id_key_1, oldErrorCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An item added by title only gets item id 0, which onOptionsItemSelected checks for.
        menu.add(R.string.exit);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Stops the spinner and shows the page over the hidden fallback.
     */
    final void showWebView() {
        webView.setVisibility(View.VISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        mSwipeContainer.setRefreshing(false);
        mLinearLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the whole swipe container, not just the web view, so the fallback layout is the only
     * content.
     */
    final void showFallbackView() {
        webView.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.INVISIBLE);
        mSwipeContainer.setRefreshing(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 is the exit item added in onCreateOptionsMenu.
        if (item.getItemId() == 0) {
            com.d.a.Analytics.onEvent(this, "UserExitApp");
            // All three services are stopped before ActivityStack.exitApp.
            stopService(new Intent(HomeActivity.this, MessageService.class));
            stopService(new Intent(HomeActivity.this, ProtectService.class));
            stopService(new Intent(HomeActivity.this, UpgradeDownloadService.class));
            activityStack.exitApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so it never reaches super or the web view's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return exitOnDoubleBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private boolean exitOnDoubleBack() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 (1500 <
        // 2000) moves the task back and resets to 0; a press at 12500 instead shows the toast
        // again.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000L) {
            moveTaskToBack(true);
            lastBackPressTime = 0;
        } else {
            Toast quitToast = Toast.makeText(this.getApplicationContext(),
                    this.getText(R.string.double_click_exit), Toast.LENGTH_SHORT);
            quitToast.setGravity(Gravity.CENTER, 0, 0);
            quitToast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
        return true;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        ImageView titleLogo = new ImageView(this);
        titleLogo.setImageResource(R.mipmap.icon_title);
        // The logo image replaces any title text.
        titleBar.setTitleView(null, titleLogo);
        titleBar.setRightButtonClickListener(new HomeClickListener(this));
    }

    void openSettings() {
        Intent intent = new Intent();
        intent.setClass(HomeActivity.this, SettingsActivity.class);
        navigator.navigate(HomeActivity.this, intent, 4);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same as the reload button.
        reload();
    }

    /**
     * With a stored URL, the page loads at once and config refreshes without loading; with none,
     * config is fetched with loading requested.
     */
    private void loadIndexPage() {
        String url = PreferenceStore.loadString("index_page_url", "");
        Logger.debug("url = {}", url);
        if (TextUtils.isEmpty(url)) {
            fetchConfig(true);
        } else {
            loadUrl(url);
            fetchConfig(false);
        }
    }

    void loadUrl(String url) {
        // Empty URLs are ignored. isIndexPage expects appendParams to add "?ts=" or "&ts=" first.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(UrlBuilder.appendParams(url));
        }
    }

    private void fetchConfig(boolean needLoad) {
        HomeConfigCallback handler = new HomeConfigCallback(this, needLoad);
        // GET request retried on failure; HomeConfigCallback parses the response and gets
        // needLoad.
        new HttpRequest.Builder()
                .setUrl("https://api.app.example/app/v1/config/list")
                .setParser(handler)
                .setMethod("GET")
                .setContentType("application/json; charset=utf-8")
                .build()
                .execute(new RequestOptions
                        .Builder()
                        .setRetryOnFailure(true)
                        .build());
    }

    /**
     * True only when an active network is connected or connecting; a missing manager, no active
     * network or any exception gives false.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Shows a web page in a WebView, with the address taken from the intent, and adds pull-to-refresh,
 * an error panel with a reload button, routing for an in-app URL scheme and a retry of a failed
 * page by IP address. onCreate builds the WebView in code, puts it inside the swipe container and
 * then calls initPage, which reads the intent and loads the address. The clients set in
 * configureWebView receive this activity, and the package-visible page and error methods take
 * WebView callback arguments. Load state is held as a tag on the WebView under id_key_1:
 * onPageStarted resets it, the error methods set it, and onPageFinished reads it to choose between
 * content and error panel. handleLoadError reads a second tag, id_key_2, and starts switchToIp on
 * a new thread, which passes the IP-based address to the handler.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotro.muses.R;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.navigation.ShareConfig;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.support.SchemeParser;
import com.ixvirio.muses.presentation.update.HostResolver;
import com.ixvirio.muses.presentation.update.UrlBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WebpageActivity extends TitleBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    WebView               webView;
    TextView              closeButton;
    @BindView(R.id.ll_container)
    LinearLayout          mLinearLayout;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout    mSwipeContainer;
    private String        url   = null;
    private String        title = null;
    /**
     * Receives the bundle with the IP address, host and IP-based URL built by switchToIp.
     */
    Handler handler = new WebpageIpHandler(this);

    @OnClick(R.id.btn_reload)
    void reload() {
        // Hides both the page and the error panel and shows the refresh spinner; onPageStarted and
        // onPageFinished then decide which one reappears.
        webView.setVisibility(View.INVISIBLE);
        mLinearLayout.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        mSwipeContainer.setRefreshing(true);
        webView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView is made in code rather than bound from the layout, so onDestroy must remove
        // and destroy it itself.
        webView = new WebView(this);
        configureWebView(webView);

        // The page stays hidden until onPageFinished judges the load successful.
        webView.setVisibility(View.INVISIBLE);

        mSwipeContainer.setOnRefreshListener(this);
        mSwipeContainer.setColorSchemeResources(R.color.progress);
        mSwipeContainer.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mSwipeContainer.setVisibility(View.VISIBLE);

        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view is detached from the swipe container before it is destroyed, and the field is
        // nulled so showContentView's null check skips it afterwards.
        if (webView != null) {
            mSwipeContainer.removeView(webView);
            webView.destroyDrawingCache();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            final String params = intent.getStringExtra("params");
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject json = new JSONObject(params);
                    if (json.has("url")) {
                        url = json.optString("url");
                    } else if (json.has("click_url")) {
                        url = json.optString("click_url");
                    }
                    title = json.optString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                url = intent.getStringExtra("url");
                title = intent.getStringExtra("title");
            }

            // UrlBuilder.appendParams is applied to every non-empty address, whichever extra it
            // came from.
            if (!TextUtils.isEmpty(url)) {
                url = UrlBuilder.appendParams(url);
            }
        }
    }

    private void setTitleText(String title) {
        // An empty or null title keeps whatever the title bar already shows.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }

    private void initPage() {
        parseIntent();
        initPageTitleBar();

        // Only http and https addresses are loaded; anything else leaves the WebView blank and
        // hidden.
        if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private boolean isWebUrl(String url) {
        String scheme = android.net.Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void initPageTitleBar() {
        setTitleText(title);
        // 200 is the normal title width; exit narrows it to 150 once the close button is shown.
        titleBar.setTitleTextMaxWidth(200);

        closeButton = (TextView) LinearLayout.inflate(this, R.layout.view_title_bar_closer, null);
        closeButton.setOnClickListener(new WebpageClickListener(this));
        titleBar.addRightView(closeButton);
    }

    private void configureWebView(WebView webView) {
        WebpageWebViewClient mWebViewClient = new WebpageWebViewClient(this);
        webView.setWebChromeClient(new WebpageChromeClient(this));
        webView.setWebViewClient(mWebViewClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The app cache lives in the app's private "cache" directory.
        settings.setAppCachePath(this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        // Appends a marker to the default user agent, and the full string is logged.
        String userAgentString = settings.getUserAgentString() + " MZDW/1.0";
        settings.setUserAgentString(userAgentString);
        Logger.info("userAgentString = {}", userAgentString);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setDisplayZoomControls exists from API 11; with it off, pinch zoom stays but the
            // on-screen zoom buttons are hidden.
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an https page load some http content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setLoadWithOverviewMode(true);
    }

    boolean handleCustomScheme(WebView view, String url) {
        // Returns true only for the mzdmuses scheme, after the parsed config, tagged with this
        // activity's simple class name, is routed; any other URL returns false.
        if (url.startsWith("mzdmuses://")) {
            SchemeParser schemeParser = new SchemeParser();
            EventRouter eventRouter = new EventRouter();
            ShareConfig config = schemeParser.parse(url, this.getClass().getSimpleName());
            eventRouter.route(this, config);
            return true;
        } else {
            return false;
        }
    }

    final void onMainFrameError(WebView view, int errorCode, String description, String
            failingUrl) {
        // Only failures of the main page address count; failures of other resources are ignored.
        if (url.equals(failingUrl)) {
            view.setTag(R.id.id_key_1, errorCode);
            showErrorView();
            handleLoadError(errorCode, failingUrl);
        }
    }

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The request-based error path is used only on API 23 and above. The tag becomes -1 when
        // no error object is given, but handleLoadError needs a non-null error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (url.equals(request.getUrl().toString())) {
                view.setTag(R.id.id_key_1, error != null ? error.getErrorCode() : -1);
                showErrorView();
                if (error != null) {
                    Logger.error(true,
                            "WebView onReceivedError errorCode = {} descripetion = {} failingUrl =" +
                                    " {}", error.getErrorCode(), error.getDescription()
                                    .toString(), request.getUrl()
                                    .toString());
                    handleLoadError(error.getErrorCode(), request.getUrl().toString());
                }
            }
        }
    }

    void onReceivedHttpError(WebView view, WebResourceRequest request,
                                     WebResourceResponse errorResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (url.equals(request.getUrl().toString())) {
                // The tag is 0 only when the status is 200 and -1 otherwise. A 404 therefore marks
                // the page as failed and may start the IP retry below.
                view.setTag(R.id.id_key_1, HttpURLConnection.HTTP_OK == errorResponse.getStatusCode() ? 0 : -1);
                showErrorView();
                Logger.error(true,
                        "WebView onReceivedError errorCode = {} descripetion = {} failingUrl = {}",
                        errorResponse.getStatusCode(), errorResponse.getData(), request.getUrl());
                handleLoadError(errorResponse.getStatusCode(), request.getUrl().toString());
            }
        }
    }

    private void handleLoadError(int errorCode, String failingUrl) {
        if (!TextUtils.isEmpty(failingUrl)) {
            Object tag = webView.getTag(R.id.id_key_2);
            URL url = null;
            try {
                // A malformed address is logged and ends the handling with no retry.
                url = new URL(failingUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url == null) {
                return;
            }

            String host = url.getHost();
            if (tag == null && isNetworkAvailable()) {
                if (errorCode == HttpURLConnection.HTTP_NOT_FOUND || errorCode < 0) {
                    // Resolve the host in the background and retry the page by IP
                    Thread thread = new Thread(new WebpageSwitchToIpRunnable(this, host, failingUrl));
                    thread.start();
                }
            } else if (tag != null && tag.toString().equals(host)) {
                webView.setTag(R.id.id_key_2, null);
            }
        }
    }

    void switchToIp(String host, String failingUrl) {
        // Runs on the worker thread started by handleLoadError. A resolution failure or empty
        // result sends nothing; otherwise the first address is used.
        List<String> addresses = null;
        try {
            addresses = HostResolver.resolveHosts(host);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String ip = null;
        if (addresses != null && addresses.size() > 0) {
            ip = addresses.get(0);
            String ipUrl = failingUrl.replace(host, ip);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("ip_url", ipUrl);
            bundle.putString("host", host);
            bundle.putString("ip", ip);
            message.setData(bundle);
            handler.handleMessage(message);
        }
    }

    final void onPageFinished(WebView view, String url) {
        // A tag of null or 0 still turns into -1 when the address is not http-like or the device
        // is offline. Only a final value of 0 or more shows the page. Example: tag 0 with
        // "about:blank" gives -1 and the error panel.
        Integer errorCode = (Integer) view.getTag(R.id.id_key_1);
        Logger.info("error code = {}", errorCode);
        if (errorCode == null || errorCode == 0) {
            if (url == null || url.startsWith("http")) {
                if (!isNetworkAvailable()) {
                    errorCode = -1;
                }
            } else {
                errorCode = -1;
            }
        }
        Logger.info("error code = {}", errorCode);
        if (errorCode != null && errorCode >= 0) {
            setTitleText(view.getTitle());
            showContentView();
        } else {
            showErrorView();
        }
    }

    void onPageStarted(WebView view, String url, Bitmap loadedIcon) {
        // The previous code is only logged. Each new load starts at 0, or at -1 with the page
        // hidden when offline.
        Integer oldErrorCode = (Integer) view.getTag(R.id.id_key_1);
        Logger.info("old error code = {}", oldErrorCode);
        Integer errorCode = 0;
        if (!isNetworkAvailable()) {
            errorCode = -1;
            webView.setVisibility(View.INVISIBLE);
        }

        // Any earlier error panel is hidden as soon as a new load begins.
        mLinearLayout.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.VISIBLE);
        view.setTag(R.id.id_key_1, errorCode);
    }

    private void showContentView() {
        // Does nothing when any of the views is null, for example once onDestroy has cleared
        // webView.
        if (webView != null && mSwipeContainer != null && mLinearLayout != null) {
            webView.setVisibility(View.VISIBLE);
            mSwipeContainer.setVisibility(View.VISIBLE);
            mSwipeContainer.setRefreshing(false);
            mLinearLayout.setVisibility(View.INVISIBLE);
        }

    }

    private void showErrorView() {
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning behind the
        // error panel.
        webView.setVisibility(View.INVISIBLE);
        mSwipeContainer.setVisibility(View.INVISIBLE);
        mSwipeContainer.setRefreshing(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void exit() {
        // Back goes through the WebView history first and shows the close button, narrowing the
        // title to leave room for it; only with no history does the activity exit.
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
            titleBar.setTitleTextMaxWidth(150);
            webView.goBack();
        } else {
            super.exit();
        }

    }

    private boolean isNetworkAvailable() {
        try {
            // A connecting network counts as available, and any exception counts as offline.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no connectivity service the device is treated as offline.
        return false;
    }
}

package com.kepler.jd.sdk.filter;

import java.util.ArrayList;

/**
 * Stand-in for the JD Kepler SDK's URL filter: requests for app downloads and app-opening links
 * are blocked, and every web page gets the script that hides the app-download banner.
 */
public final class UrlFilter {
    static final String HIDE_BANNER = "javascript:(function(){var b=document.getElementById('download-banner');"
            + "if(b){b.style.display='none';}})();";
    private static final UrlFilter instance = new UrlFilter();

    private UrlFilter() {
    }

    public static UrlFilter getInstance() {
        return instance;
    }

    public boolean shouldBlock(String url) {
        String lower = url == null ? "" : url.toLowerCase();
        return lower.startsWith("openapp.") || lower.endsWith(".apk") || lower.contains(".apk?");
    }

    public ArrayList<String> getScripts(String url) {
        ArrayList<String> scripts = new ArrayList<String>();
        if (url != null && url.startsWith("http")) {
            scripts.add(HIDE_BANNER);
        }
        return scripts;
    }
}

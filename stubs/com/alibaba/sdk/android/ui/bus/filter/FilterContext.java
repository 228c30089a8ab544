package com.alibaba.sdk.android.ui.bus.filter;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the Alibaba SDK: a page URL being filtered, with the parameters of the page that
 * opens it.
 */
public class FilterContext {
    private Uri uri;
    private final Map<String, String> contextParameters;

    public FilterContext(String url, Map<String, String> contextParameters) {
        this.uri = Uri.parse(url);
        this.contextParameters = contextParameters;
    }

    public String getUrl() {
        return uri.toString();
    }

    public String getQueryParameter(String name) {
        return uri.getQueryParameter(name);
    }

    public String getContextParameter(String name) {
        return contextParameters.get(name);
    }

    public Map<String, String> getContextParameters() {
        return contextParameters;
    }

    /** Sets the parameter, replacing any value it had. */
    public void updateQueryParameter(String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                for (String old : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, old);
                }
            }
        }
        uri = builder.appendQueryParameter(name, value).build();
    }
}

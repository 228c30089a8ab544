/*
 * Handles the config response for the home screen by saving the index and investment page URLs in
 * PreferenceStore. When the instance was built with reload true, it also loads the new index page
 * and shows the WebView. A failed request switches the activity to its fallback view instead.
 */
package com.ixvirio.muses.presentation.view.activity;

import org.json.JSONObject;

import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.parser.JsonParser;
import com.ixvirio.muses.presentation.update.PreferenceStore;

class HomeConfigCallback extends JsonParser {
  private final HomeActivity activity;
  /**
   * Set once at construction; it decides whether a successful response also changes what the
   * WebView shows or only updates the stored URLs.
   */
  private final boolean reload;

  HomeConfigCallback(HomeActivity activity, boolean reload) {
    this.activity = activity;
    this.reload = reload;
  }

  @Override
  public void onSuccess(JSONObject response) {
    super.onSuccess(response);

    Logger.info("response {}", response);
    // A null response, or one without success set to true or without data, is ignored and no
    // view changes.
    if (null != response && response.optBoolean("success") && null != response.optJSONObject("data")) {
      JSONObject data = response.optJSONObject("data");
      // optString returns an empty string for a missing key, so an absent index_page overwrites
      // the stored URL instead of keeping the old one.
      PreferenceStore.saveString("index_page_url", data.optString("index_page"));
      PreferenceStore.saveString("investment_page_url", data.optString("investment_page"));
      if (reload) {
        Logger.info("reload");
        // For data {"index_page":"x"} with reload set, x is both stored and loaded. The WebView is
        // shown only after loadUrl has been called.
        activity.loadUrl(data.optString("index_page", ""));
        activity.showWebView();
      }
    }
  }

  @Override
  public void onFailure(HttpError error) {
    super.onFailure(error);

    activity.showFallbackView();
  }
}

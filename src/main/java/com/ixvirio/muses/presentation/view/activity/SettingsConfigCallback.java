/*
 * Handles the config response for the settings screen. On a successful body it saves both page
 * URLs to PreferenceStore and opens the investment page in a web view screen. A failed request
 * runs only the parent's failure handling, so the settings screen stays as it is.
 */
package com.ixvirio.muses.presentation.view.activity;

import org.json.JSONObject;

import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.parser.JsonParser;
import com.ixvirio.muses.presentation.update.PreferenceStore;

class SettingsConfigCallback extends JsonParser {
  private final SettingsActivity activity;

  SettingsConfigCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject response) {
    super.onSuccess(response);

    Logger.info("response {}", response);
    // A response without "success": true, or without a "data" object, is ignored, so no URL is
    // saved or opened.
    if (null != response && response.optBoolean("success") && null != response.optJSONObject("data")) {
      JSONObject data = response.optJSONObject("data");
      // Read once so that the stored value and the opened page are the same string; a missing key
      // gives an empty string for both.
      String url = data.optString("investment_page");
      PreferenceStore.saveString("index_page_url", data.optString("index_page"));
      PreferenceStore.saveString("investment_page_url", url);
      activity.openWebpage(url);
    }
  }

  @Override
  public void onFailure(HttpError error) {
    super.onFailure(error);
  }
}

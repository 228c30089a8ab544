/*
 * Parses the version-check response and shows the update dialog only when the response has success
 * true and its data object has new_ver true.
 */
package com.ixvirio.muses.presentation.update;

import android.content.Context;

import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.parser.JsonParser;

import org.json.JSONObject;

final class VersionCheckCallback extends JsonParser {
	final Context context;

	VersionCheckCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
        Logger.info("response {}",response);

		if(null != response && response.optBoolean("success")){
			JSONObject data = response.optJSONObject("data");
            if(data != null && data.optBoolean("new_ver")) {
				// optString gives an empty string for a missing content or url, so the dialog
				// still opens with blank values.
				PageResumeTracker.showUpdateDialog(context, data.optString("content"), data.optString("url"));
			}
		}
	}

	@Override
	public void onFailure(HttpError e) {
		// Failures go only to the parent handler; no dialog follows.
		super.onFailure(e);

	}

}

package com.ixvirio.app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dorrotro.muses.StubServers;
import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.parser.JsonParser;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    JSONObject result;
    HttpError error;
    boolean onMainThread;

    final JsonParser parser = new JsonParser() {
        @Override
        public void onSuccess(JSONObject response) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            result = response;
        }

        @Override
        public void onFailure(HttpError e) {
            error = e;
        }
    };

    @Before
    public void startServers() throws Exception {
        StubServers.reset();
    }

    @Test
    public void getSendsParametersAndParsesJsonOnMainThread() throws Exception {
        new HttpRequest.Builder().setUrl("https://api.app.example/echo").addHeader("a", "1").addHeader("b", "x y")
                .setParser(parser).setBaseUrl("GET").setPath("application/json; charset=utf-8").build()
                .execute(new RequestOptions.Builder().setRetryOnFailure(true).build());
        StubServers.await(() -> result != null || error != null);
        assertNotNull(String.valueOf(error), result);
        assertEquals("GET", result.getString("method"));
        assertEquals("a=1&b=x%20y", result.getString("query"));
        assertTrue(onMainThread);
    }
}

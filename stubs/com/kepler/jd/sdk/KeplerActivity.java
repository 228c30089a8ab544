package com.kepler.jd.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the JD Kepler SDK's page screen: shows a WebPage on the "url" extra.
 */
public class KeplerActivity extends Activity {
    private WebPage page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new WebPage(this);
        setContentView(page);
        page.open(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        page.close();
        super.onDestroy();
    }
}

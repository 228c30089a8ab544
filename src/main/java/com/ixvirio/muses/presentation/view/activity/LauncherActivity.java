/*
 * Shows a startup background image and logs a "StartUp" analytics event. One second after each
 * resume it runs LauncherFinishRunnable on the application's handler. openHomeActivity starts
 * HomeActivity through navigator.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrotro.muses.R;
import com.ixvirio.app.common.view.activity.BaseActivity;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.startup_img)
    ImageView startupImageView;

    // Posted on resume and removed on pause, so home opens once and not after the user left.
    private final Runnable finishRunnable = new LauncherFinishRunnable(this);

    void openHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(LauncherActivity.this, HomeActivity.class);
        navigator.navigate(this, intent, 4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.d.a.Analytics.onEvent(this, "StartUp");
        // The field is used right after super.onCreate, so it must already be bound by then.
        startupImageView.setBackgroundResource(R.mipmap.startup_launcher_bg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules a fresh one-second delay, so leaving and returning within a second
        // restarts the wait.
        getAppComponent().getApplication().postDelayed(finishRunnable, 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getAppComponent().getApplication().removeCallbacks(finishRunnable);
    }
}

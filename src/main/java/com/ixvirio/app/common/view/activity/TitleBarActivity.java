/*
 * Adds a title bar and animated exit to BaseActivity. After the base onCreate sets the layout, it
 * finds the title bar view and wires its left button to exit. The back key also goes to exit. exit
 * removes the activity from activityStack, finishes it and picks the transition from
 * exitAnimation.
 */
package com.ixvirio.app.common.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ixvirio.app.common.AppResources;
import com.ixvirio.app.common.view.widget.TitleBarView;

public abstract class TitleBarActivity extends BaseActivity {

    /**
     * 1 slides down, 2 (the default) slides right, and any other value finishes with the system's
     * default transition.
     */
    public int exitAnimation = 2;

    protected TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which sets the content view; before that, the title bar
        // lookup would find nothing.
        initTitleBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void finishWithAnimation(int type) {
        activityStack.remove(this);
        finish();
        if (1 == type) {
            // overridePendingTransition is called after finish() so the chosen animation applies
            // to this closing activity.
            overridePendingTransition(AppResources.Anim.push_down_in, AppResources.Anim.push_down_out);
        } else if (2 == type) {
            overridePendingTransition(AppResources.Anim.push_right_in, AppResources.Anim.push_right_out);
        }

    }

    public void exit() {
        this.finishWithAnimation(exitAnimation);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning true consumes the back key, so the framework's default back handling does
            // not run as well.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void initTitleBar() {
        titleBar = findViewById(AppResources.Id.titleBar);
        // Layouts without a titleBar view are allowed; no listener is set then.
        if (titleBar != null) {
            titleBar.setLeftButtonClickListener(new LeftButtonClickListener(this));
        }
    }

}

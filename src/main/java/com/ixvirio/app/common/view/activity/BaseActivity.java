/*
 * Base activity that injects its navigator and activityStack from the application's component
 * during onCreate. It then pushes itself onto activityStack and inflates the layout named by the
 * subclass's getLayoutId, binding views with ButterKnife. On each resume it calls moveToTop on the
 * stack, and on destroy it calls remove, pairing with the push. Resume and pause are also reported
 * to Analytics. The other callbacks only log around the framework's default handling.
 */
package com.ixvirio.app.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.Window;

import butterknife.ButterKnife;

import com.d.a.Analytics;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.di.component.AppComponent;
import com.ixvirio.app.common.navigation.ActivityNavigator;

import javax.inject.Inject;

public abstract class BaseActivity extends FragmentActivity {

    @Inject
    protected ActivityNavigator navigator;
    @Inject
    protected ActivityStack activityStack;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate#1");
        // Must run before the stack push below, since activityStack is null until injection.
        getAppComponent().inject(this);
        activityStack.push(this);
        // Window features must be requested before setContentView, so this call has to stay above
        // the next line.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(getLayoutId());
        // Binding needs the inflated views, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.log("onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.log("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        // Runs on every return to the foreground, not only the first, since an activity can resume
        // many times after one create.
        activityStack.moveToTop(this);
        Logger.log("onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
        Logger.log("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log("onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the push made in onCreate, so destroyed activities do not stay in the stack.
        activityStack.remove(this);
        Logger.log("onDestroy");
    }


    /**
     * The framework calls this two-argument form only for activities declared with a persistable
     * mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Logger.log("onCreate#2");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log("onDetachedFromWindow");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult requestCode={} resultCode={} data={}", requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("onNewIntent");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Logger.log("onResumeFragments");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.log("onLowMemory");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.log("onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.log("onRestoreInstanceState");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    protected AppComponent getAppComponent() {
        // Throws ClassCastException if the application class is not a BaseApplication.
        return ((BaseApplication) getApplication()).getComponent();
    }

    /**
     * onCreate passes this id to setContentView.
     */
    protected abstract int getLayoutId();
}

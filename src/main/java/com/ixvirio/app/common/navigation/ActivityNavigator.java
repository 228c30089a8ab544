/*
 * Starts an activity from the given context, then for kind 3 or 4 swaps the transition for the up
 * or left push animations from AppResources. Any other kind keeps the default transition, and a
 * null context does nothing.
 */
package com.ixvirio.app.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.common.AppResources;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Activity 页面跳转类
 */
@Singleton
public class ActivityNavigator {
    /**
     * Activity 页面跳转类默认构造函数
     */
    @Inject
    public ActivityNavigator() {
    }

    public void navigate(Context context, Intent intent, int kind) {
        if (null != context) {
            context.startActivity(intent);

            // Kinds 3 and 4 require context to be an Activity, because the cast happens after
            // startActivity has already run.
            if (3 == kind) {
                //从下往上进
                ((Activity) context).overridePendingTransition(AppResources.Anim.push_up_in, AppResources.Anim.push_up_out);
            } else if (4 == kind) {
                //从右往左进
                ((Activity) context).overridePendingTransition(AppResources.Anim.push_left_in, AppResources.Anim.push_left_out);
            }
        }
    }
}

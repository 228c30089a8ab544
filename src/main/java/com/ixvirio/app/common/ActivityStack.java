/*
 * Keeps one shared, ordered list of live activities so they can be finished together or singly,
 * and the process ended. push appends to the end, and moveToTop re-appends an existing entry so
 * the last element counts as the front one. Only finishAll and remove take entries out. Because
 * the class is a singleton in the injection graph, every injected caller shares this list.
 */
package com.ixvirio.app.common;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityStack {
    /**
     * Index 0 is the oldest entry; the end holds the newest or most recently promoted one.
     */
    private Stack<Activity> activities = new Stack<Activity>();

    @Inject
    public ActivityStack() {
    }

    public void push(Activity activity) {
        activities.add(activity);
    }


    /***
     *
     * @param activity 保留这个activity不关闭
     */
    public void finishOthers(Activity activity) {
        // Entries are finished but not removed here, so the size captured at the start stays valid
        // for the whole loop.
        for (int i = 0, size = activities.size(); i < size; i++) {
            Activity a = activities.get(i);
            if (a != null && activity != a && !activity.equals(a)) {
                a.finish();
            }
        }
    }

    public void finishAll() {
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                Activity activity = activities.get(i);
                // Skips activities already finishing, so finish is not called on them a second
                // time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

        activities.clear();
    }

    public void exitApp(Context context) {
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove(Activity activity) {
        if (null != activity) {
            activities.remove(activity);
        }
    }

    /**
     * 提升activity为前端
     */
    public void moveToTop(Activity activity) {
        // Example: [A, B, C] with moveToTop(A) becomes [B, C, A]; moveToTop(C) leaves it
        // unchanged, and an empty list is left alone, so nothing is added.
        if (activities.size() > 0) {
            Activity top=activities.lastElement();
            if (null != activity && activity != top) {
                remove(activity);
                push(activity);
            }
        }
    }
}

/*
 * Process-wide list of activities that callers add as they are created; the current activity is
 * the last one added. The finishing helpers remove an entry and call finish on it. Nothing here
 * removes an activity that finishes by itself, so callers must pass it to finishActivity.
 */
package com.bravitix.gl.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, newest last.
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils sInstance = new ActivityManagerUtils();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        // Skips finish for an activity that is already finishing, so calling this twice has no
        // further effect.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every activity that is not an instance of cls.
     */
    public void finishOtherActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from mActivities, which would
        // otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!cls.isInstance(activity)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every activity, which closes the app.
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            finishActivity(activity);
        }
    }
}

/*
 * The Application object. It keeps a static reference to itself for getInstance, a set of names
 * that screens register while they exist, and a count of started activities fed by its own
 * lifecycle callbacks. isInBackground is true when no activity is between onStart and onStop. The
 * instance is set in onCreate, so getInstance returns null before the application is created.
 */
package cn.miteren.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * The app. Screens register a name while they exist, and started screens are counted to tell
 * whether the app is in the background.
 */
public class SysApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static SysApplication instance;
    private static int startedActivities;
    /**
     * A set, so registering a name twice keeps one entry, and a single removeActivity clears it.
     */
    private final Set<String> activities = new HashSet<>();

    public static SysApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startedActivities = 0;
        registerActivityLifecycleCallbacks(this);
    }

    public void addActivity(String name) {
        activities.add(name);
    }

    public void removeActivity(String name) {
        activities.remove(name);
    }

    public boolean hasActivity(String name) {
        return activities.contains(name);
    }

    public static boolean isInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped. When switching screens, Android starts
        // the new one before stopping the old one, so the count stays above zero.
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package meltavan.app;

import android.app.Application;

import meltavan.app.AsyncTask.AnalyticsTrackers;

/**
 * Starts the analytics trackers once for the whole process.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // initialize must come before getInstance.
        AnalyticsTrackers.initialize(this);
        // Asking for the APP tracker once here leaves it registered for the process.
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }
}

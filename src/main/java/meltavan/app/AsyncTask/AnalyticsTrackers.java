/*
 * Keeps one Google Analytics Tracker per Target, created on first request and cached. Both static
 * methods and get lock on their monitors, so only one instance and one tracker per target are
 * made.
 */
package meltavan.app.AsyncTask;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import meltavan.app.R;

/**
 * Singleton holding one lazily created Tracker per Target; initialize must run exactly once before
 * getInstance.
 */
public final class AnalyticsTrackers {

    /**
     * Has one value, so get only ever builds a single tracker.
     */
    public enum Target {APP,}

    private static AnalyticsTrackers sInstance;  // for singleton design pattern

    /**
     * Throws on a second call instead of replacing the existing instance.
     */
    public static synchronized void initialize(Context context)
    {
        if (sInstance!=null)
        {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance(){
        if (sInstance==null)
        {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return sInstance;
    }


    /**
     * Caches trackers so repeated get calls return the same Tracker.
     */
    private final Map<Target,Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackers(Context context)
    {
        // Stores the application context, so the singleton holds no reference to the passed
        // Activity.
        mContext = context.getApplicationContext();
    }

    public synchronized Tracker get(Target target)
    {
        if (!mTrackers.containsKey(target))
        {
            Tracker tracker;
            switch (target){
                case APP:
                    tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.drawable.app_tracker);
                    mTrackers.put(target, tracker);
                    break;

                // Unreachable while APP is the only target. Any added target must get a case here.
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " +target);
            }

        }

        return mTrackers.get(target);
    }
}

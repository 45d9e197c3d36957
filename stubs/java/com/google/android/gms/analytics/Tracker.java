/* Stand-in for Play services' analytics Tracker: remembers the config resource it was made from
 * and records nothing. */
package com.google.android.gms.analytics;

public class Tracker {

    private final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}

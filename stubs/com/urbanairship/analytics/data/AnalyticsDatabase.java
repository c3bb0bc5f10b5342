// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package com.urbanairship.analytics.data;

public class AnalyticsDatabase {
    public static final Object m = new Object();
    public static final Object n = new Object();

    /** The event store: none here. */
    public analytics.CashbackInfoBinding r() {
        return null;
    }
}

// Stand-in for Mixpanel (MPConfig; analytics is not rebuilt) under the member names the release build gave it: a the debug flag.
package com.mixpanel.android.mpmetrics;

public final class MPConfig {
    /** DEBUG: off. */
    public static boolean a;
}

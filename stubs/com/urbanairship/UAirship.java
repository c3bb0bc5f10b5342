// Stand-in for the Airship SDK (UAirship; the SDK is not served): never takes off; no channel, no push, no components.
package com.urbanairship;

import android.app.Application;

public class UAirship {
    /** isFlying, isTakingOff: never, as no takeOff runs here. */
    public static volatile boolean v;
    public static volatile boolean w;
    private static final UAirship INSTANCE = new UAirship();
    /** Analytics (disabled) and the contact: no airship takes off here, so these stay unused. */
    public final com.urbanairship.analytics.Analytics e = new com.urbanairship.analytics.Analytics();
    public final com.urbanairship.contacts.Contact r = new com.urbanairship.contacts.Contact();
    /** The push manager: holds a token, registers nothing. */
    public final com.urbanairship.push.PushManager pushManager = new com.urbanairship.push.PushManager();
    /** The privacy manager, the channel and the push internals: nothing is enabled or registered here. */
    public final Aa.F_2 q = new Aa.F_2();
    public final jb.p_2 i = new jb.p_2();
    public final Yb.i_2 h = new Yb.i_2(i);

    public interface OnReadyCallback {
        void a(UAirship airship);
    }

    private final imageload.AirshipImageLoader imageLoader = new imageload.AirshipImageLoader();

    /** getImageLoader(): loads nothing. */
    public imageload.AirshipImageLoader c() {
        return imageLoader;
    }

    /** shared(): the one instance. */
    public static UAirship i() {
        return INSTANCE;
    }

    /** getAppVersion(): no app info is read here. */
    public static long a() {
        return 0L;
    }

    /** shared(callback): never ready, as the SDK never takes off. */
    public static void j(OnReadyCallback callback) {
    }

    /** takeOff(application, options, callback): does nothing (no push channel). */
    public static void k(Application application, Object options, Object callback) {
    }

    /** getComponent(type): only the in-app component, which shows nothing; no others. */
    public <T> T h(Class<T> type) {
        return type == inapp.InAppComponent.class ? type.cast(inapp.InAppComponent.INSTANCE) : null;
    }
}

/*
 * Implements three callbacks around one TrackingRepository. a(UAirship) hands the instance to the
 * tracker and adds a PushChannelListener. It then brings the SDK's stored notification flag in
 * line with the system permission, registers the channel, and marks the tracker initialized as its
 * final step. g reads the advertising id and the limit-ad-tracking flag and passes them to an
 * emitter. k takes a push token task, saves a changed token, sends it to Adjust and records that
 * send in a flag.
 */
package app.shopping;

import android.content.Context;

import app.presenter.NotificationPermissionChecker;
import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.urbanairship.UAirship;

public final class PushSetup implements Aa.N_2, xe.k, z4.c_2<String> {
    public final TrackingRepository tracker;

    public PushSetup(TrackingRepository analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public final void a(UAirship uAirship) {
        TrackingRepository analyticsTracker = this.tracker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uAirship, "airship");
        analyticsTracker.setAirship(uAirship);
        Aa.F_2 featureSettings = uAirship.q;
        Aa.D_2[] features = {Aa.D_2.e};
        featureSettings.f(featureSettings.b().c(Aa.D_2.e(mf.h_2.o(features))));
        jb.p_2 channel = uAirship.i;
        PushChannelListener channelListener = new PushChannelListener(analyticsTracker, uAirship);
        channel.getClass();
        // Each later call of this listener registers the channel id with true, whereas the
        // registration further down passes false.
        channel.m.add(channelListener);
        Yb.i_2 push = uAirship.h;
        Context context = analyticsTracker.getContext();
        boolean notificationsEnabled = new NotificationPermissionChecker(context).areNotificationsEnabled();
        // Keep the push SDK's stored notification flag in line with the system setting.
        if (push.k.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false) != notificationsEnabled) {
            Aa.A_2 dataStore = push.k;
            dataStore.o("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", notificationsEnabled);
            jb.p_2 pushChannel = push.v;
            // Writes happen only on a mismatch. Enabling also stores REQUEST_PERMISSION_KEY as
            // true before posting the task, disabling calls e(2) instead, and push.m() runs in
            // both cases.
            if (notificationsEnabled) {
                dataStore.o("com.urbanairship.push.REQUEST_PERMISSION_KEY", true);
                pushChannel.getClass();
                push.e(new P1.a_2(10, pushChannel));
            }
            else {
                pushChannel.e(2);
            }
            push.m();
        }
        String channelId = uAirship.i.i.g();
        analyticsTracker.registerAirshipChannel(channelId, false);
        analyticsTracker.updateMixpanelDistinctId(null);
        // The permission state is stored after the channel is registered, and
        // setAirshipInitialized(true) comes last.
        new NotificationPermissionChecker(context).storePermissionState();
        analyticsTracker.setAirshipInitialized(true);
    }

    @Override
    public final void g(Ke.b_2 emitter) {
        TrackingRepository analyticsTracker = this.tracker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        String advertisingId;
        Boolean limitAdTracking;
        try {
            // getAdvertisingIdInfo blocks on IO and must not be called on the main thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(analyticsTracker.getContext());
            advertisingId = advertisingIdInfo.getId();
            limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            // Any exception goes to emitter.c unless emitter.d() is true, and nothing is emitted
            // after it.
            if (!emitter.d()) {
                emitter.c(e);
            }
            return;
        }
        if (!emitter.d()) {
            // A null id makes this check throw out of g, outside the try block, so emitter.c never
            // receives that error.
            kotlin.jvm.internal.Intrinsics.checkNotNull(advertisingId);
            // The pair holds the limit-ad-tracking flag first and the id second, and emitter.b()
            // follows the single value.
            emitter.e(new kotlin.Pair(limitAdTracking, advertisingId));
            emitter.b();
        }

    }

    @Override
    public final void k(z4.n_2<String> task) {
        TrackingRepository analyticsTracker = this.tracker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // When task.l() is false, the method only logs and returns, leaving the prefs untouched.
        if (!task.l()) {
            d2.d_2 logger = ch.a_2.a;
            task.i();
            Object[] objArr = new Object[0];
            logger.getClass();
            d2.d_2.v(objArr);
            return;
        }
        String token = (String) task.j();
        // A first token, with nothing saved yet, counts as changed.
        boolean tokenChanged = !kotlin.jvm.internal.Intrinsics.areEqual(analyticsTracker.getGlobalPrefs().prefs.getString("push_notifications_registration_id", null), token);
        Context context = analyticsTracker.getContext();
        if (tokenChanged) {
            AppPreferences globalPrefs = analyticsTracker.getGlobalPrefs();
            kotlin.jvm.internal.Intrinsics.checkNotNull(token);
            globalPrefs.prefs.putString("push_notifications_registration_id", token);
            try {
                // The sent flag is written only when getAdjustReady is true and only after
                // setPushToken returns. Exceptions from Adjust are swallowed.
                if (analyticsTracker.getAdjustReady()) {
                    Adjust.setPushToken(token, context);
                    analyticsTracker.getGlobalPrefs().prefs.putBoolean("push_notifications_registration_id_sent_to_adjust", true);
                }
            } catch (Exception unused) {
            }
        }
        // Once a send has been recorded, later calls stop here.
        if (analyticsTracker.getGlobalPrefs().prefs.getBoolean("push_notifications_registration_id_sent_to_adjust", false)) {
            return;
        }
        // Sends the current token, changed or not, while no send is recorded; for example, when
        // Adjust was not ready at the time the token was first saved.
        try {
            if (analyticsTracker.getAdjustReady()) {
                Adjust.setPushToken(token, context);
                analyticsTracker.getGlobalPrefs().prefs.putBoolean("push_notifications_registration_id_sent_to_adjust", true);
            }
        } catch (Exception unused2) {
        }
    }
}

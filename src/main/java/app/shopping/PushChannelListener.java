/*
 * Callback holding a tracker and an Airship instance. When called with a string, it null-checks
 * the string and registers the instance's channel id with the tracker, passing true. PushSetup
 * adds one of these to the channel's listener list.
 */
package app.shopping;

import com.urbanairship.UAirship;

public final class PushChannelListener implements jb.q_2 {
    public final TrackingRepository tracker;
    public final UAirship airship;

    public PushChannelListener(TrackingRepository tracker, UAirship uAirship) {
        this.tracker = tracker;
        this.airship = uAirship;
    }

    @Override
    public final void a(String str) {
        TrackingRepository analyticsTracker = this.tracker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        UAirship uAirship = this.airship;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uAirship, "$airship");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        analyticsTracker.registerAirshipChannel(uAirship.i.i.g(), true);
    }
}

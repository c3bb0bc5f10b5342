// Stands for one of the Facebook SDK's feature switches (the release build's name tracking.TrackingToggle; the Facebook SDK is not served): a flag that FeatureManager's answer sets; nothing reads it here.
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingToggle {
    public static final TrackingToggle INSTANCE = new TrackingToggle();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private TrackingToggle() {}
}

package zones;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the zone rules initializer was installed in this process.
 */
public final class ZoneInitGuard {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private ZoneInitGuard() {
    }
}

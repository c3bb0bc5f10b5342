// Stands for the Facebook SDK's LoginLogger (analytics): a plain stand-in whose events go nowhere and that knows no Facebook app version.
package fblogin;

import android.os.Bundle;

public final class FbLoginLogger {
    public final String facebookVersion = null;
    public final EventLogger eventLogger = new EventLogger();

    public static final class EventLogger {
        public void logEvent(Bundle parameters, String eventName) {
        }
    }
}

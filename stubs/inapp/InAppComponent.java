// Stand-in for the Airship SDK (the in-app automation component; the SDK is not served): its engine, driver and adapter exist and show nothing.
package inapp;

public class InAppComponent {
    /** The one component that UAirship.h hands out. */
    public static final InAppComponent INSTANCE = new InAppComponent();

    public final Engine engine = new Engine();

    public static final class Engine {
        public final Driver driver = new Driver();
    }

    public static final class Driver {
        public final Object adapter = new inappmessages.InAppMessageAdapter();
    }
}

// Stands for the consent SDK's static entry (the SDK is not served): it never initializes, so no consent is given.
package consent;

import android.content.Context;

import logs.SdkLogger;

public final class ConsentSdk {
    public static final SdkLogger logger = new SdkLogger();

    private ConsentSdk() {
    }

    /** The SDK is not available here: nothing starts. */
    public static void initialize(Object options, Context context) {
    }

    /** Nothing is registered: no instance becomes ready. */
    public static void register(Object controller) {
    }
}

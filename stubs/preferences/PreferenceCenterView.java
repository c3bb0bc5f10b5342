// Stand-in for the Airship SDK (the preference center's button view; the SDK is not served): callback gets a pressed button's actions.
package preferences;

import kotlin.jvm.functions.Function1;

public class PreferenceCenterView {
    public Function1 callback;
}

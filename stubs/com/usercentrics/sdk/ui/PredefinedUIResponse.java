// Stand-in for the Usercentrics consent SDK (PredefinedUIResponse; the SDK is not served): a the user interaction, b the consents, c the controller id.
package com.usercentrics.sdk.ui;

import java.util.List;

public final class PredefinedUIResponse {
    public final Object a;
    public final List<?> b;
    public final String c;

    public PredefinedUIResponse(Object userInteraction, List<?> consents, String controllerId) {
        a = userInteraction;
        b = consents;
        c = controllerId;
    }
}

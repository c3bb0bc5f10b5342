// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.airship.setup;

import android.content.Context;

public final class OfferFavoriteEvent {
    private OfferFavoriteEvent() {
    }

    public static void init(Context context) {
    }
}

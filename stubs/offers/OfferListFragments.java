// Stands for the crash reporter's default settings transform (Crashlytics DefaultSettingsJsonTransform; not served): default settings.
package offers;

import errors.ErrorHandler;
import org.json.JSONObject;
import settings.Alignment;
import settings.BooleanValue;

public class OfferListFragments implements BooleanValue {
    public final int kind;

    public OfferListFragments(int kind) {
        this.kind = kind;
    }

    @Override
    public Alignment buildSettings(ErrorHandler timeProvider, JSONObject settingsJson) {
        return new Alignment();
    }
}

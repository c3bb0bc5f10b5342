// Stands for the crash reporter's settings JSON transform (Crashlytics SettingsJsonTransform; not served): builds settings from JSON.
package settings;

import errors.ErrorHandler;
import org.json.JSONException;
import org.json.JSONObject;

public interface BooleanValue {
    Alignment buildSettings(ErrorHandler timeProvider, JSONObject settingsJson) throws JSONException;
}

// Stands for a release-build class merged from the crash reporter's version-3 settings transform and its time provider (not served);
// also named as an error type by the camera pipeline. buildSettings gives default settings.
package errors;

import org.json.JSONObject;
import settings.Alignment;
import settings.BooleanValue;

public class ErrorHandler implements BooleanValue {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Alignment buildSettings(ErrorHandler timeProvider, JSONObject settingsJson) {
        return new Alignment();
    }
}

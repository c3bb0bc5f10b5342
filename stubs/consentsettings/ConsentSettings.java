// Stands for the Usercentrics SDK's settings model (the SDK is not served; no settings are ever loaded): its id, services, CCPA settings and whether TCF is on.
package consentsettings;

import com.usercentrics.sdk.v2.settings.data.CCPASettings;

import java.util.ArrayList;
import java.util.List;

public class ConsentSettings {
    public String id = "";
    public List services = new ArrayList();
    public CCPASettings ccpa;
    public boolean tcfEnabled;
    public com.usercentrics.sdk.v2.settings.data.UsercentricsSettings settings = new com.usercentrics.sdk.v2.settings.data.UsercentricsSettings();

    /** Kotlin's data class copy: a copy with the services replaced (the other values given by mask are kept). */
    public static ConsentSettings copy(ConsentSettings settings, List services, Object unused, int mask) {
        ConsentSettings copy = new ConsentSettings();
        copy.id = settings.id;
        copy.services = services;
        copy.ccpa = settings.ccpa;
        copy.tcfEnabled = settings.tcfEnabled;
        copy.settings = settings.settings;
        return copy;
    }
}

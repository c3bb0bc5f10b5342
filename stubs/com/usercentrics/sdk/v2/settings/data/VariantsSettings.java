// Stand-in for the Usercentrics consent SDK (VariantsSettings; the SDK is not served): A/B variants off.
package com.usercentrics.sdk.v2.settings.data;

import java.util.ArrayList;
import java.util.List;

public final class VariantsSettings {
    public boolean enabled;
    public String activateWith = "";

    public List<String> variants(Object json) {
        return new ArrayList<>();
    }
}

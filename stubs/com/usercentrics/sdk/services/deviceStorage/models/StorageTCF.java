// Stand-in for the Usercentrics consent SDK (StorageTCF; the SDK is not served): a TC string, b stored vendors (none).
package com.usercentrics.sdk.services.deviceStorage.models;

import java.util.HashMap;
import java.util.Map;

public final class StorageTCF {
    public String a = "";
    public Map<Integer, Object> b = new HashMap<>();
    public String tcString = "";
}

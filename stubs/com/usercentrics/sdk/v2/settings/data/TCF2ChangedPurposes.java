// Stand-in for the Usercentrics consent SDK (TCF2ChangedPurposes; the SDK is not served): a purposes, b legitimate-interest purposes.
package com.usercentrics.sdk.v2.settings.data;

import java.util.ArrayList;
import java.util.List;

public final class TCF2ChangedPurposes {
    public List<Integer> a = new ArrayList<>();
    public List<Integer> b = new ArrayList<>();
}

// Stand-in for the Usercentrics consent SDK (TCF2Settings; the SDK is not served): a title, Z description, q accept and t decline labels, P vendor ids, S scope, V, e0 changed purposes; and the CMP fields under their own names.
package com.usercentrics.sdk.v2.settings.data;

import java.util.ArrayList;
import java.util.List;

public final class TCF2Settings {
    public String a = "";
    public String q = "";
    public String t = "";
    public String Z = "";
    public Object S;
    public List<Integer> P = new ArrayList<>();
    public boolean V;
    public boolean A;
    public TCF2ChangedPurposes e0;
    public int cmpId;
    public int cmpVersion;
    public Object scope;
    public String publisherCountryCode = "";
    public boolean purposeOneTreatment;
}

// Stand-in for the Usercentrics consent SDK (Vendor; the SDK is not served)
package com.usercentrics.tcf.core.model.gvl;

public final class Vendor {
}

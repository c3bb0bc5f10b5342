// Stand-in for the consent SDK's holder of the loaded TCF vendor list (the SDK is not served): null until one is set.
package tcfdata;

import tcfcore.VendorList;

public class VendorListHolder {
    public VendorList vendorList;
}

// Stand-in for the consent SDK's TCF model (the SDK is not served): the vendor list in use and the holder of the loaded one.
package tcfcore;

import tcfdata.VendorListHolder;

public class TcfModel {
    public VendorList vendorList = new VendorList();
    public VendorListHolder vendorListHolder = new VendorListHolder();
}

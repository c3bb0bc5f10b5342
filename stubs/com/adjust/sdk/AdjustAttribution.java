// Stand-in for the Adjust attribution SDK's AdjustAttribution (the SDK is not served).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String fbInstallReferrer;
}

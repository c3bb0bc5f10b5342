// Stand-in for the Usercentrics consent SDK's storage-information link of a service (the SDK is not served): its label and address.
package com.usercentrics.sdk.models.settings;

public final class PredefinedUIStorageInformationButtonInfo {
    public final String label;
    public final String url;

    public PredefinedUIStorageInformationButtonInfo(String label, String url) {
        this.label = label;
        this.url = url;
    }
}

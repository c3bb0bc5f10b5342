// Stand-in for the Usercentrics consent SDK (CCPASettings; the SDK is not served): CCPA off.
package com.usercentrics.sdk.v2.settings.data;

public final class CCPASettings {
    public boolean isActive;
    public boolean iabAgreementExists;
    public boolean h;
}

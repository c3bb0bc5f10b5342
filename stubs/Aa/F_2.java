// Stands for Airship's PrivacyManager (R8 short name Aa.F_2; the SDK is not served): holds the enabled features; nothing
// reads them here, as the SDK never takes off.
package Aa;

public final class F_2 {
    private D_2 enabled = new D_2(0);

    /** getEnabledFeatures(). */
    public D_2 b() {
        return enabled;
    }

    /** setEnabledFeatures(features). */
    public void f(D_2 features) {
        this.enabled = features;
    }
}

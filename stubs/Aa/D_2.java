// Stands for Airship's PrivacyManager.Feature (R8 short name Aa.D_2; the SDK is not served): a set of SDK features as
// bits; e the feature the app enables, e(features) the features combined.
package Aa;

import java.util.Collection;

public final class D_2 {
    public static final D_2 e = new D_2(1);
    public final int a;

    public D_2(int bits) {
        this.a = bits;
    }

    /** combined(features). */
    public static D_2 e(Collection<D_2> features) {
        int bits = 0;
        for (D_2 feature : features) {
            bits |= feature.a;
        }
        return new D_2(bits);
    }

    /** plus(other). */
    public D_2 c(D_2 other) {
        return new D_2(this.a | other.a);
    }
}

// Stands for the push SDK's privacy-manager features (Airship PrivacyManager.Feature): a set of feature bits.
package app.airship.deeplink;

import java.util.Collection;

/**
 * Features are int bitmasks joined by OR in fromSet and withFeatures; has needs every bit of the
 * other mask and is false for NONE.
 */
public final class Feature {
    public static final Feature NONE = new Feature(0);
    public static final Feature IN_APP_AUTOMATION = new Feature(1);
    public static final Feature MESSAGE_CENTER = new Feature(1 << 1);
    public static final Feature PUSH = new Feature(1 << 2);
    public static final Feature ANALYTICS = new Feature(1 << 4);
    public static final Feature TAGS_AND_ATTRIBUTES = new Feature(1 << 5);
    public static final Feature CONTACTS = new Feature(1 << 6);
    public static final Feature USER_NOTIFICATIONS = new Feature(1 << 7);

    public final int bits;

    public Feature(int bits) {
        this.bits = bits;
    }

    public static Feature fromSet(Collection<Feature> features) {
        int bits = 0;
        for (Feature feature : features) {
            bits |= feature.bits;
        }
        return new Feature(bits);
    }

    public Feature withFeatures(Feature other) {
        return new Feature(bits | other.bits);
    }

    public boolean has(Feature other) {
        return other.bits != 0 && (bits & other.bits) == other.bits;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && ((Feature) o).bits == bits;
    }

    @Override
    public int hashCode() {
        return bits;
    }
}

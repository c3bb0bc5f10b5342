/*
 * Immutable value pairing a TCF special feature with its checked state, with data-class style
 * equals, hashCode and toString.
 */
package app.consent.settings;

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialFeatureProps {

    public final boolean checked;
    public final TCFSpecialFeature specialFeature;

    /**
     * The enabled argument is stored as checked.
     */
    public SpecialFeatureProps(boolean enabled, TCFSpecialFeature specialFeature) {
        super();

        this.checked = enabled;
        this.specialFeature = specialFeature;
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = false;

        if (this == other) {
            isEqual = true;
        } else if (!(other instanceof SpecialFeatureProps)) {
            isEqual = false;
        } else {
            SpecialFeatureProps that = (SpecialFeatureProps) other;
            if (this.checked != that.checked) {
                isEqual = false;
            } else if (!Intrinsics.areEqual(this.specialFeature, that.specialFeature)) {
                isEqual = false;
            } else {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        int checkedHash = this.checked ? 1 : 0;
        int result = checkedHash * 31;

        return result + this.specialFeature.hashCode();
    }

    @Override
    public String toString() {
        return "SpecialFeatureProps(checked=" + this.checked + ", specialFeature=" + this.specialFeature + ")";
    }

}

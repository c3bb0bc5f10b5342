/*
 * Immutable value pairing a TCF purpose with two flags: its checked state and its
 * legitimate-interest checked state. equals, hashCode and toString follow data-class style over
 * all three.
 */
package app.consent.settings;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;

import kotlin.jvm.internal.Intrinsics;

public final class PurposeProps {

    public final boolean checked;
    public final boolean legitimateInterestChecked;
    public final TCFPurpose purpose;

    public PurposeProps(final boolean checked, final boolean legitimateInterestChecked, final TCFPurpose purpose) {
        super();

        this.checked = checked;
        this.legitimateInterestChecked = legitimateInterestChecked;
        this.purpose = purpose;
    }

    @Override
    public boolean equals(Object other) {

        boolean isEqual = false;

        if (this == other) {
            isEqual = true;
        } else if (!(other instanceof PurposeProps)) {
            isEqual = false;
        } else {
            PurposeProps that = (PurposeProps) other;
            if (checked != that.checked) {
                isEqual = false;
            } else if (legitimateInterestChecked != that.legitimateInterestChecked) {
                isEqual = false;
            } else if (!Intrinsics.areEqual(purpose, that.purpose)) {
                isEqual = false;
            } else {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = checked ? 1 : 0;
        result *= 31;
        int legitimateInterestHash = legitimateInterestChecked ? 1 : 0;
        result = (result + legitimateInterestHash) * 31;
        return result + purpose.hashCode();
    }

    @Override
    public String toString() {
        return "PurposeProps(checked=" +
                checked +
                ", legitimateInterestChecked=" +
                legitimateInterestChecked +
                ", purpose=" +
                purpose +
                ")";
    }

}

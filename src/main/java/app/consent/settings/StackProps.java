/*
 * Immutable value pairing a TCF stack with its checked state, comparing, hashing and printing both
 * fields.
 */
package app.consent.settings;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import kotlin.jvm.internal.Intrinsics;

public final class StackProps {

    public final boolean checked;
    public final TCFStack stack;

    public StackProps(boolean checked, TCFStack stack) {
        super();

        this.checked = checked;
        this.stack = stack;
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual;
        if (this == other) {
            isEqual = true;
        } else if (!(other instanceof StackProps)) {
            isEqual = false;
        } else {
            StackProps that = (StackProps) other;
            if (this.checked != that.checked) {
                isEqual = false;
            } else if (!Intrinsics.areEqual(this.stack, that.stack)) {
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
        return result + this.stack.hashCode();
    }

    @Override
    public String toString() {
        return "StackProps(checked=" + this.checked + ", stack=" + this.stack + ")";
    }

}

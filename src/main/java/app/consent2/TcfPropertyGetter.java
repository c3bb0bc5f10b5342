/*
 * Provides ready-made one-argument functions that each read a single property from a TCF purpose,
 * vendor, feature, special feature, special purpose or stack object. One class serves all of them:
 * the index stored at construction picks which cast and which field invoke uses. The shared static
 * instances fix those indices, so callers pass an instance instead of writing their own lambda.
 * Every branch rejects a null argument and returns the field value as an Object, unchanged.
 */
package app.consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TcfPropertyGetter extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; it is fixed at construction and never changes.
     */
    public final int index;
    /**
     * Each shared instance has arity 1 and its own index from 0 to 16. The argument passed to it
     * must be of the type its branch casts to; for example, purposeC accepts only a TCFPurpose.
     */
    public static final TcfPropertyGetter purposeC = new TcfPropertyGetter(1, 0);
    public static final TcfPropertyGetter purposeH = new TcfPropertyGetter(1, 1);
    public static final TcfPropertyGetter purposeI = new TcfPropertyGetter(1, 2);
    public static final TcfPropertyGetter purposeE = new TcfPropertyGetter(1, 3);
    public static final TcfPropertyGetter purposeG = new TcfPropertyGetter(1, 4);
    public static final TcfPropertyGetter vendorD = new TcfPropertyGetter(1, 5);
    public static final TcfPropertyGetter vendorM = new TcfPropertyGetter(1, 6);
    public static final TcfPropertyGetter vendorN = new TcfPropertyGetter(1, 7);
    public static final TcfPropertyGetter vendorA = new TcfPropertyGetter(1, 8);
    public static final TcfPropertyGetter vendorE = new TcfPropertyGetter(1, 9);
    public static final TcfPropertyGetter purposeD = new TcfPropertyGetter(1, 10);
    public static final TcfPropertyGetter featureD = new TcfPropertyGetter(1, 11);
    public static final TcfPropertyGetter specialFeatureD = new TcfPropertyGetter(1, 12);
    public static final TcfPropertyGetter specialPurposeD = new TcfPropertyGetter(1, 13);
    public static final TcfPropertyGetter stackC = new TcfPropertyGetter(1, 14);
    /**
     * vendorG and fallbackVendorG read the same vendor field, because index 15 and the default
     * branch do the same thing.
     */
    public static final TcfPropertyGetter vendorG = new TcfPropertyGetter(1, 15);
    public static final TcfPropertyGetter fallbackVendorG = new TcfPropertyGetter(1, 16);

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails with ClassCastException at the cast, and null fails at the
        // parameter check before any field is read.
        switch (this.index) {
            case 0:
                TCFPurpose it01 = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it01, "it");
                return it01.c;
            case 1:
                TCFPurpose it = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.h;
            case 2:
                TCFPurpose it2 = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.i;
            case 3:
                TCFPurpose it3 = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.e;
            case 4:
                TCFPurpose it4 = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.g;
            case 5:
                TCFVendor it5 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.d;
            case 6:
                TCFVendor it6 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return it6.m;
            case 7:
                TCFVendor it7 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                return it7.n;
            case 8:
                TCFVendor it8 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                return it8.a;
            case 9:
                TCFVendor it9 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return it9.e;
            // Index 10 goes back to TCFPurpose after the run of vendor cases, so the indices are
            // not grouped by type.
            case 10:
                TCFPurpose it10 = (TCFPurpose) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                return it10.d;
            case 11:
                TCFFeature it11 = (TCFFeature) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return it11.d;
            case 12:
                TCFSpecialFeature it12 = (TCFSpecialFeature) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                return it12.d;
            case 13:
                TCFSpecialPurpose it13 = (TCFSpecialPurpose) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                return it13.d;
            case 14:
                TCFStack it14 = (TCFStack) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                return it14.c;
            case 15:
                TCFVendor it15 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                return it15.g;
            // Index 16 and any index above it land here, so an out-of-range index reads a vendor
            // field instead of failing.
            default:
                TCFVendor it16 = (TCFVendor) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                return it16.g;
        }
    }

    /**
     * The arity is passed to Lambda; all shared instances use 1 to match Function1.
     */
    public TcfPropertyGetter(int arity, int index) {
        super(arity);
        this.index = index;
    }
}

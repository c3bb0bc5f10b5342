/*
 * Pairs a BcspReceipt with its list of scanned product ids, and the constructor throws the Kotlin
 * null-check exception if either argument is null.
 */
package app.ui;

import com.velvalix.app.model.BcspReceipt;

import java.util.ArrayList;

public final class BcspScanResult {
    public final BcspReceipt receipt;
    public final ArrayList scannedProductsIds;

    public BcspScanResult(BcspReceipt receipt, ArrayList scannedProductsIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receipt, "receipt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scannedProductsIds, "scannedProductsIds");
        this.receipt = receipt;
        this.scannedProductsIds = scannedProductsIds;
    }
}

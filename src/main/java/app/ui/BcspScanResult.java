package app.ui;

import com.velvalix.app.model.BcspReceipt;

import java.util.ArrayList;

/**
 * Pairs a receipt with the product ids scanned for it; neither may be null.
 */
public final class BcspScanResult {
    public final BcspReceipt receipt;
    public final ArrayList scannedProductsIds;

    public BcspScanResult(BcspReceipt receipt, ArrayList scannedProductsIds) {
        zf.l_2.g(receipt, "receipt");
        zf.l_2.g(scannedProductsIds, "scannedProductsIds");
        this.receipt = receipt;
        this.scannedProductsIds = scannedProductsIds;
    }
}

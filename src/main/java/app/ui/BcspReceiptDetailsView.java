package app.ui;

/**
 * The receipt details screen as its presenter sees it.
 */
public interface BcspReceiptDetailsView {
    void finish();
}

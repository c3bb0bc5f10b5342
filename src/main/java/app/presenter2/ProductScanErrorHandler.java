/*
 * Handles a Throwable from product photo work. If the presenter has a view, it dismisses that
 * activity's attachment dialog and finishes the activity, then calls d2.d_2.s with an empty
 * argument array. Returns Unit, as Function1 requires.
 */
package app.presenter2;

import app.ui.IntentProvider5;
import com.velvalix.app.ui.ProductScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductScanErrorHandler extends Lambda implements Function1 {
    public final ProductPhotosPresenter presenter;
    /**
     * Selects a branch in invoke. The default branch repeats case 0, so every index gets the same
     * handling.
     */
    public final int caseIndex;

    public ProductScanErrorHandler(ProductPhotosPresenter productPhotosPresenter, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.presenter = productPhotosPresenter;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                Throwable it = (Throwable) value;
                IntentProvider5 intentProvider = (IntentProvider5) this.presenter.view;
                if (intentProvider != null) {
                    ProductScanActivity productScanActivity = (ProductScanActivity) intentProvider;
                    R1.k attachmentDialog = productScanActivity.attachmentDialog;
                    if (attachmentDialog != null) {
                        attachmentDialog.dismiss();
                    }
                    productScanActivity.finish();
                }
                it.getMessage();
                Object[] args = new Object[0];
                d2.d_2.s(args);
                return Unit.INSTANCE;
            default:
                Throwable it2 = (Throwable) value;
                IntentProvider5 intentProvider2 = (IntentProvider5) this.presenter.view;
                if (intentProvider2 != null) {
                    ProductScanActivity productScanActivity2 = (ProductScanActivity) intentProvider2;
                    R1.k attachmentDialog2 = productScanActivity2.attachmentDialog;
                    if (attachmentDialog2 != null) {
                        attachmentDialog2.dismiss();
                    }
                    productScanActivity2.finish();
                }
                it2.getMessage();
                Object[] args2 = new Object[0];
                d2.d_2.s(args2);
                return Unit.INSTANCE;
        }
    }
}

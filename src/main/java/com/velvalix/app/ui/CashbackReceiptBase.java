/*
 * Contract for the receipt capture screen: switching between camera and preview, submit state,
 * quantity display, errors and the launching Intent, on top of the LCE base.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface CashbackReceiptBase extends LCEViewControllerBase {

    void showCamera();

    void showPreview();

    void setSubmitEnabled(boolean enabled);

    void setSelectedQuantity(int quantity);

    void setQuantity(Integer quantity);

    void showError(Throwable error);

    Intent getIntent();

}

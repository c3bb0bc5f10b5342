/*
 * View-side contract that the generic feedback presenter calls: send start, send outcome and the
 * launching intent.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface FeedbackGenericBase extends LCEViewControllerBase {
    void onSendStart();

    void onSendResult(boolean sendOk);

    Intent getIntent();
}

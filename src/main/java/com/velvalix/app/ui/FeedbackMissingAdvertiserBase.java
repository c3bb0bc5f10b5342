/*
 * Contract that the missing-advertiser presenter calls on its view: refreshing the list, marking
 * the start of a send, reporting the result and reading the launching intent.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.manip.FeedbackMissingAdvertiser;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface FeedbackMissingAdvertiserBase extends LCEViewControllerBase {
    void setAdvertisers(List<FeedbackMissingAdvertiser> advertisers);

    void onSendStart();

    void showResult(boolean success, int option);

    Intent getIntent();
}

/*
 * Runs a free-text feedback screen. On attach it logs a page event, reads an optional source tag
 * from the launching intent and tells the view that sending may start. sendFeedback packs the
 * text, contact, duration and client key into one tracking event and then reports success to the
 * view. loadData does nothing.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.presenter.base.LCEPresenterBase;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackGenericBase;

public class FeedbackGenericPresenter extends LCEPresenterBase<FeedbackGenericBase> {

    TrackingRepository trackingRepository;

    /**
     * Stays null when the intent has no extras or no "common_source" key, and is then passed as
     * the Source param unchanged.
     */
    private String source;

    @Override
    protected void onTakeView(FeedbackGenericBase view) {
        super.onTakeView(view);
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Feedback general page"));

        Bundle extras = getView().getIntent().getExtras();
        if (extras != null && extras.containsKey("common_source")) {
            source = extras.getString("common_source");
        }
        getView().onSendStart();
    }

    @Override
    public void loadData() {
    }

    public void sendFeedback(String text, String contact, long time) {
        if (getView() == null) return;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(3001)
                .withParam("Type", "FNG")
                .withParam("Source", source)
                .withParam("Duration", time)
                .withParam("Feedback", text)
                .withParam("Email", contact)
                .withParam("ClientKey", apiClient.getClientKey()));

        getView().onSendResult(true);
    }

}

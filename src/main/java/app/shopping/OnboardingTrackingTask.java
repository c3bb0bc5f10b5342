/*
 * Sends one analytics event per onboarding selection through the store's TrackingRepository each
 * time it runs. Kind 0 reports each selected advertiser with its name, native id and an onboarding
 * advertorial type; any other kind reports each selected favorite keyword's term value. Both mark
 * the onboarding page as the source, and an empty selection sends nothing.
 */
package app.shopping;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteKeyword;

import app.holder.AppTrackingEvents;

public final class OnboardingTrackingTask implements Ce.a_2 {
    // Selects which onboarding selections are tracked.
    public final int kind;
    public final OnboardingStore onboardingStore;

    public OnboardingTrackingTask(OnboardingStore onboardingStore, int kind) {
        this.kind = kind;
        this.onboardingStore = onboardingStore;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    OnboardingStore onboardingStore = this.onboardingStore;
                    for (Advertiser advertiser : onboardingStore.getSelectedAdvertisers()) {
                        TrackingRepository analyticsTracker = onboardingStore.trackingRepository;
                        // Events are dispatched one at a time inside the loop, so a failure
                        // partway through leaves the earlier events already dispatched.
                        analyticsTracker.dispatchTrackingEvent(AppTrackingEvents.createEvent(1700, "Action", "added").withParam("Advertiser name", advertiser.getName())
                                .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                                .withParam("Advertorial type", "onboarding").withSource("Onboarding page"));
                    }
                    return;
                }
            default:
                {
                    OnboardingStore onboardingStore = this.onboardingStore;
                    for (FavoriteKeyword favoriteKeyword : onboardingStore.getSelectedFavoriteKeywords()) {
                        TrackingRepository analyticsTracker = onboardingStore.trackingRepository;
                        // The keyword event carries only the term value, with no id, and uses
                        // event code 1710 instead of 1700.
                        analyticsTracker.dispatchTrackingEvent(AppTrackingEvents.createEvent(1710, "Action", "added").withParam("Keyword", favoriteKeyword.getTermValue())
                                .withSource("Onboarding page"));
                    }
                    return;
                }
        }
    }
}

/*
 * Runs one of four follow-up actions on a FavoriteSearchPresenter, chosen by the kind fixed at
 * construction. Kind 0 and the default build a 1700 event from favoriteCandidate ("removed" or
 * "added"), set showAll to false or true, and pass code 101 or 100 with the advertiser name to
 * reportError. Kinds 1 and 2 build a 1710 keyword event from searchTerm ("added" or "removed"),
 * set filtersApplied to true or false, and pass code 200 or 201 to reportError. Only the two
 * adding paths (kind 1 and the default) then ask the view to check notification permission, and
 * only when isNotificationEnabled(0) returns false.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.FavoriteSearchFragment;
import presentation.AdvertiserListView;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;

public final class AdvertiserActionRunnable implements Ce.a_2 {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and any other value, for example
     * 3, takes the default branch that adds the advertiser.
     */
    public final int kind;
    public final FavoriteSearchPresenter presenter;

    public AdvertiserActionRunnable(FavoriteSearchPresenter favoriteSearchPresenter, int kind2) {
        this.kind = kind2;
        this.presenter = favoriteSearchPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FavoriteSearchPresenter owner = this.presenter;
                TrackingRepository mTrackingRepository = owner.trackingRepository;
                // The repository field is lateinit-style. When it is null, the Kotlin intrinsic
                // throws UninitializedPropertyAccessException naming mTrackingRepository, so the
                // throw null after it is never reached.
                if (mTrackingRepository != null) {
                    AppTrackingEvent removedEvent = AppTrackingEvents.trackingEvent(1700, "Action", "removed");
                    Advertiser candidate = owner.favoriteCandidate;
                    // The name and ID parameters accept a null favoriteCandidate and send null.
                    // The checkNotNull below still requires a candidate, and it runs only after
                    // this event has been dispatched.
                    AppTrackingEvent namedEvent = removedEvent.withParam("Advertiser name", candidate != null ? candidate.getName() : null);
                    Advertiser candidate2 = owner.favoriteCandidate;
                    mTrackingRepository.dispatchTrackingEvent(namedEvent.withParam("Advertiser ID", candidate2 != null ? Integer.valueOf(candidate2.getNativeId()) : null).withParam("Advertorial type", "search").withSource("SERP page"));
                    // showAll is changed before reportError runs, so reportError already sees the
                    // new value.
                    owner.showAll = false;
                    Advertiser selected = owner.favoriteCandidate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
                    String name = selected.getName();
                    // A null advertiser name is passed on as an empty string.
                    owner.reportError(101, name == null ? "" : name, null);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;

            case 1:
                FavoriteSearchPresenter owner2 = this.presenter;
                owner2.filtersApplied = true;
                TrackingRepository mTrackingRepository2 = owner2.trackingRepository;
                if (mTrackingRepository2 != null) {
                    // The keyword parameter is sent as it is, even when null. Only the reportError
                    // call below requires a non-null searchTerm.
                    mTrackingRepository2.dispatchTrackingEvent(AppTrackingEvents.trackingEvent(1710, "Action", "added").withParam("Keyword", owner2.searchTerm).withSource("SERP page"));
                    String searchTerm = owner2.searchTerm;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm);
                    owner2.reportError(200, searchTerm, null);
                    NotificationPromptHelper mPushNotificationRepository = owner2.userRepository;
                    if (mPushNotificationRepository != null) {
                        // The prompt appears only when isNotificationEnabled(0) is false and a
                        // view is attached. In every other case the method returns without
                        // prompting.
                        if (!mPushNotificationRepository.isNotificationEnabled(0)) {
                            // The view is cast first to FavoriteSearchFragment and then to
                            // AdvertiserListView, so it must be both types or a ClassCastException
                            // follows.
                            FavoriteSearchFragment fragment = (FavoriteSearchFragment) owner2.view;
                            if (fragment != null) {
                                ((AdvertiserListView) fragment).checkNotificationPermission();
                                return;
                            }
                        }
                        return;
                    }
                    // This is reached only after the event and reportError have run, so a missing
                    // notification repository fails after those effects have already taken place.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;

            case 2:
                FavoriteSearchPresenter owner3 = this.presenter;
                // Removing the keyword does not lead to any notification prompt, unlike case 1.
                owner3.filtersApplied = false;
                TrackingRepository mTrackingRepository3 = owner3.trackingRepository;
                if (mTrackingRepository3 != null) {
                    mTrackingRepository3.dispatchTrackingEvent(AppTrackingEvents.trackingEvent(1710, "Action", "removed").withParam("Keyword", owner3.searchTerm).withSource("SERP page"));
                    String searchTerm3 = owner3.searchTerm;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(searchTerm3);
                    owner3.reportError(201, searchTerm3, null);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            // The default branch covers every kind other than 0, 1 and 2. It mirrors case 0 with
            // "added", showAll set to true and code 100, then adds the notification check used in
            // case 1.
            default:
                FavoriteSearchPresenter owner4 = this.presenter;
                TrackingRepository mTrackingRepository4 = owner4.trackingRepository;
                if (mTrackingRepository4 != null) {
                    AppTrackingEvent addedEvent = AppTrackingEvents.trackingEvent(1700, "Action", "added");
                    Advertiser favoriteCandidate = owner4.favoriteCandidate;
                    AppTrackingEvent namedEvent2 = addedEvent.withParam("Advertiser name", favoriteCandidate != null ? favoriteCandidate.getName() : null);
                    Advertiser favoriteCandidate2 = owner4.favoriteCandidate;
                    mTrackingRepository4.dispatchTrackingEvent(namedEvent2.withParam("Advertiser ID", favoriteCandidate2 != null ? Integer.valueOf(favoriteCandidate2.getNativeId()) : null).withParam("Advertorial type", "search").withSource("SERP page"));
                    owner4.showAll = true;
                    Advertiser advertiser = owner4.favoriteCandidate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                    String advertiserName = advertiser.getName();
                    owner4.reportError(100, advertiserName == null ? "" : advertiserName, null);
                    NotificationPromptHelper mPushNotificationRepository2 = owner4.userRepository;
                    if (mPushNotificationRepository2 != null) {
                        if (!mPushNotificationRepository2.isNotificationEnabled(0)) {
                            FavoriteSearchFragment fragment2 = (FavoriteSearchFragment) owner4.view;
                            if (fragment2 != null) {
                                ((AdvertiserListView) fragment2).checkNotificationPermission();
                                return;
                            }
                        }
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
        }
    }
}

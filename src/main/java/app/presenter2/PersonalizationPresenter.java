/*
 * Drives the onboarding personalization screen. On attach it tracks the screen and subscribes to
 * location updates. It renders three parts (location, favorite advertisers, favorite keywords)
 * from the onboarding store. updateView compares the store's current selections with the copies
 * kept in lastLocation, advertisers and keywords to decide which parts to highlight, then
 * overwrites those copies, so each call compares against the previous one. The location
 * subscription is stored on attach and disposed on detach.
 */
package app.presenter2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import app.presenter3.InjectablePresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.shopping.OnboardingStore;
import app.integration.ErrorCallback;
import app.util.DelayedRunnable;
import app.ui.PersonalizationFragment;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class PersonalizationPresenter extends InjectablePresenter {
    public OnboardingStore mOnboardingRepo;
    public TrackingRepository trackingRepository;
    public LocationRepository locationRepository;
    /**
     * Set in attachView; stays null when attach found no view or context.
     */
    public Ge.c_2 locationSubscription;
    /**
     * Starts empty, so the first highlighted update always sees the location as changed, because
     * the built string always contains at least a space.
     */
    public String lastLocation = "";
    public final ArrayList<Advertiser> advertisers = new ArrayList<>();
    /**
     * Raw list whose elements are only copied from the store and passed to mf.j.B with
     * KeywordLambda selectors, never read directly here.
     */
    public final ArrayList keywords = new ArrayList<>();

    @Override
    public final void detachView() {
        Ge.c_2 disposable2 = this.locationSubscription;
        // Disposes only a subscription that exists and whose d() is false; the field keeps its
        // reference after disposal.
        if (disposable2 != null && !disposable2.d()) {
            Ge.c_2 disposable = this.locationSubscription;
            if (disposable != null) {
                DisposableHelper.dispose(disposable);
            }
        }
    }

    @Override
    public final void attachView(Object o) {
        PersonalizationFragment personalizationFragment2 = (PersonalizationFragment) o;
        // The argument must be non-null, but the subscription below reads this.view, which this
        // method does not assign, so it starts only if a view with a context is already held.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalizationFragment2, "view");
        TrackingRepository analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            // The 9300 event, labelled with the fragment's simple class name, is sent first; a
            // missing trackingRepository throws before any other work.
            analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "Onboarding personalization area", personalizationFragment2.getClass().getSimpleName()));
            PersonalizationFragment personalizationFragment3 = (PersonalizationFragment) this.view;
            if (personalizationFragment3 != null) {
                Context context = personalizationFragment3.getContext();
                if (context != null) {
                    LocationRepository locationRepository = this.locationRepository;
                    if (locationRepository != null) {
                        xe.i_2 locationSingleObserveLocation = locationRepository.observeLocation(context);
                        ErrorCallback errorCallback = new ErrorCallback(20, this);
                        CallbackConsumer callbackConsumer = new CallbackConsumer(errorCallback, 19);
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(14);
                        Ge.c_2 disposable = new Ge.c_2(callbackConsumer, callbackDispatcher);
                        // The object built from the two callback wrappers is passed to c on the
                        // location source and kept in locationSubscription so detachView can
                        // dispose it.
                        locationSingleObserveLocation.c(disposable);
                        this.locationSubscription = disposable;
                    } else {
                        // A missing locationRepository throws only when a view with a context is
                        // present.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                        throw null;
                    }
                }
            }
            Bundle arguments = personalizationFragment2.getArguments();
            // Unless the has_change argument is true, the view is refreshed at once with no
            // highlighting.
            if (arguments == null || !arguments.getBoolean("has_change", false)) {
                updateView(false);
                return;
            }
            Bundle arguments2 = personalizationFragment2.getArguments();
            if (arguments2 != null) {
                // Clearing the arguments makes a later attach of the same fragment take the
                // no-highlight path.
                arguments2.clear();
            }
            // Instead of refreshing here, DelayedRunnable(27, this) is posted to the main thread
            // to run after 250 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(27, this), 250L);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    public final OnboardingStore getMOnboardingRepo() {
        OnboardingStore onboardingRepo = this.mOnboardingRepo;
        if (onboardingRepo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepo");
            throw null;
        }
        return onboardingRepo;
    }

    public final void updateView(boolean highlightChanges) {
        StringBuilder builder = new StringBuilder();
        // Builds the location text as zip, a space, then place name, each falling back to its
        // LocalConfig default when no location or field is stored; for example, zip 10115 and
        // place Berlin give "10115 Berlin".
        LocationData selectedLocation = getMOnboardingRepo().getSelectedLocation();
        String zipCode;
        if (selectedLocation == null || (zipCode = selectedLocation.getZipCode()) == null) {
            zipCode = LocalConfig.LOCATION_DEFAULT_ZIP;
        }
        builder.append(zipCode).append(' ');
        LocationData selectedLocation2 = getMOnboardingRepo().getSelectedLocation();
        String placeName;
        if (selectedLocation2 == null || (placeName = selectedLocation2.getPlaceName()) == null) {
            placeName = LocalConfig.LOCATION_DEFAULT_PLACE;
        }
        String location = builder.append(placeName).toString();
        List<Advertiser> selectedAdvertisers = getMOnboardingRepo().getSelectedAdvertisers();
        List selectedFavoriteKeywords = getMOnboardingRepo().getSelectedFavoriteKeywords();
        // All change flags stay false unless highlightChanges is true; the location flag compares
        // the new string with lastLocation.
        boolean locationChanged = highlightChanges && !this.lastLocation.contentEquals(location);
        boolean advertisersChanged;
        if (highlightChanges) {
            // Advertisers are compared only by the strings mf.j.B produces from their name lists,
            // not by the objects themselves.
            ArrayList previousNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.advertisers, 10));
            for (Advertiser advertiser : this.advertisers) {
                previousNames.add(advertiser.getName());
            }
            String previousJoined = mf.j.B(previousNames, null, null, null, null, 63);
            ArrayList currentNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedAdvertisers, 10));
            for (Advertiser advertiser : selectedAdvertisers) {
                currentNames.add(advertiser.getName());
            }
            advertisersChanged = !previousJoined.contentEquals(mf.j.B(currentNames, null, null, null, null, 63));
        } else {
            advertisersChanged = false;
        }
        // Keywords count as changed when their joined names differ from the previous ones
        boolean keywordsChanged = highlightChanges && !mf.j.B(this.keywords, null, null, null, KeywordLambda.INSTANCE1, 31)
                .contentEquals(mf.j.B(selectedFavoriteKeywords, null, null, null, KeywordLambda.INSTANCE2, 31));
        // The stored copies are replaced before the view is updated, so the next call compares
        // against this call's selections.
        this.lastLocation = location;
        this.advertisers.clear();
        this.advertisers.addAll(selectedAdvertisers);
        this.keywords.clear();
        this.keywords.addAll(selectedFavoriteKeywords);
        PersonalizationFragment personalizationFragment = (PersonalizationFragment) this.view;
        if (personalizationFragment != null) {
            String currentLocation = this.lastLocation;
            boolean locationSelected;
            // The location part counts as selected only when the preference flag is set and the
            // location repository has a location.
            if (getMOnboardingRepo().prefs.getBoolean("personalization_location_selected", false)) {
                LocationRepository locationRepository = getMOnboardingRepo().locationRepository;
                if (locationRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                    throw null;
                }
                locationSelected = !locationRepository.hasNoLocation();
            } else {
                locationSelected = false;
            }
            boolean locationHighlighted;
            if (locationChanged) {
                // Highlighting also needs a location: a changed string is not highlighted when
                // hasNoLocation is true.
                LocationRepository locationRepository = getMOnboardingRepo().locationRepository;
                if (locationRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
                    throw null;
                }
                locationHighlighted = !locationRepository.hasNoLocation();
            } else {
                locationHighlighted = false;
            }
            personalizationFragment.updatePart(1, currentLocation, locationSelected, locationHighlighted);
        }
        PersonalizationFragment personalizationFragment2 = (PersonalizationFragment) this.view;
        if (personalizationFragment2 != null) {
            ArrayList advertiserNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.advertisers, 10));
            for (Advertiser advertiser : this.advertisers) {
                advertiserNames.add(advertiser.getName());
            }
            // Part 2 shows the advertiser names and is highlighted when advertisersChanged is
            // true; its selected state comes straight from the preference.
            personalizationFragment2.updatePart(2, mf.j.B(advertiserNames, null, null, null, null, 63),
                    getMOnboardingRepo().prefs.getBoolean("personalization_advertisers_selected", false), advertisersChanged);
        }
        PersonalizationFragment personalizationFragment3 = (PersonalizationFragment) this.view;
        if (personalizationFragment3 != null) {
            // Part 3 renders keywords with the KeywordLambda.INSTANCE3 selector, which differs
            // from the selectors used for the comparison above.
            personalizationFragment3.updatePart(3, mf.j.B(this.keywords, null, null, null, KeywordLambda.INSTANCE3, 31),
                    getMOnboardingRepo().prefs.getBoolean("personalization_keywords_selected", false), keywordsChanged);
        }
    }
}

/*
 * Adapts one stored target object to several callback interfaces, using an int kind fixed at
 * construction. accept casts the target to one of several function types picked by kind and
 * forwards its argument. run, g and n each assume one fixed target type: a no-argument function, a
 * MegaDealRepository or an OnboardingStore. g looks up ad collections by the code "dialogue" and
 * emits the first one whose matching mega deal and last-shown day allow it. n starts saving the
 * onboarding keyword and location choices. Only the entry point that matches the target's type may
 * be called, because any other one fails its cast with a ClassCastException.
 */
package app.shopping;

import network.ApiClient;

import app.presenter.AppUtilsKt;
import app.presenter2.ShoppingListActionLambda;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.FavoriteKeyword;
import com.velvalix.app.model.MegaDeal;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;

import java.util.Iterator;
import java.util.List;

import org.threeten.bp.LocalDate;

public final class ActionAdapter implements Ce.c_2, Ce.a_2, xe.k, xe.d_2 {
    /**
     * Chooses the target type inside accept; run, g and n ignore it.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call, so a wrong type shows up only when the adapter is
     * invoked, not when it is built.
     */
    public final Object target;

    public ActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 6 and 20 go to ShoppingListActionLambda, 1 to LocationHandler, 3 and 4 to
        // FavoriteMarker, and 8, 22 and 24 to ShoppingListCallback. Kinds 9 and 25 go to
        // ConsentCallbacks2, and 11, 13, 15, 18 and 27 to ShoppingListUpdater. Kinds 7 and 10, and
        // every other value, listed or not, go to ErrorForwarder. The value that invoke returns is
        // dropped.
        switch (this.kind) {
            case 0:
                ((ShoppingListActionLambda) this.target).invoke(obj);
                return;
            case 1:
                ((LocationHandler) this.target).invoke(obj);
                return;
            case 2:
            case 5:
            case 12:
            case 14:
            case 16:
            case 17:
            case 19:
            case 21:
            case 23:
            case 26:
            case 28:
            case 29:
            // The default label shares this branch, so an out-of-range kind such as 40 is treated
            // as an ErrorForwarder rather than rejected.
            default:
                ((ErrorForwarder) this.target).invoke(obj);
                return;
            case 3:
                ((FavoriteMarker) this.target).invoke(obj);
                return;
            case 4:
                ((FavoriteMarker) this.target).invoke(obj);
                return;
            case 6:
                ((ShoppingListActionLambda) this.target).invoke(obj);
                return;
            case 7:
                ((ErrorForwarder) this.target).invoke(obj);
                return;
            case 8:
                ((ShoppingListCallback) this.target).invoke(obj);
                return;
            case 9:
                ((ConsentCallbacks2) this.target).invoke(obj);
                return;
            case 10:
                ((ErrorForwarder) this.target).invoke(obj);
                return;
            case 11:
                ((ShoppingListUpdater) this.target).invoke(obj);
                return;
            case 13:
                ((ShoppingListUpdater) this.target).invoke(obj);
                return;
            case 15:
                ((ShoppingListUpdater) this.target).invoke(obj);
                return;
            case 18:
                ((ShoppingListUpdater) this.target).invoke(obj);
                return;
            case 20:
                ((ShoppingListActionLambda) this.target).invoke(obj);
                return;
            case 22:
                ((ShoppingListCallback) this.target).invoke(obj);
                return;
            case 24:
                ((ShoppingListCallback) this.target).invoke(obj);
                return;
            case 25:
                ((ConsentCallbacks2) this.target).invoke(obj);
                return;
            case 27:
                ((ShoppingListUpdater) this.target).invoke(obj);
                return;
        }
    }

    /**
     * As an Action the target is a function of no arguments, run on completion: the home page's
     * ViewLoadAction once the pages of its spread leaflets are loaded (LeafletLoadCallback).
     */
    @Override
    public final void run() {
        ((kotlin.jvm.functions.Function0) this.target).invoke();
    }

    @Override
    public final void g(Ke.b_2 emitter) {
        // The target must be a MegaDealRepository; its fields are read directly below.
        MegaDealRepository repository = (MegaDealRepository) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        try {
            ApiClient apiClient = repository.apiClient;
            // If apiClient is still unset, this throws UninitializedPropertyAccessException, which
            // the catch below hands to the emitter's f.
            if (apiClient == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                throw null;
            }
            APIClient client = (APIClient) apiClient;
            // The value that a() returns on the fetch result is cast to a results container. A
            // null container or a null results list leads straight to b, with nothing emitted.
            ResultsContainer<AdCollection> container = (ResultsContainer<AdCollection>) client.fetchByCodes("dialogue", null).a();
            if (container != null) {
                List<AdCollection> results = container.getResults();
                if (results != null) {
                    for (AdCollection adCollection : results) {
                        int id = adCollection.getId();
                        // Linear search for the mega deal with the same id; megaDeal stays null
                        // when none matches. The search starts over for every collection.
                        Iterator<MegaDeal> it = repository.getMegaDeals().iterator();
                        MegaDeal megaDeal = null;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            MegaDeal next = it.next();
                            if (next.getId() == id) {
                                megaDeal = next;
                                break;
                            }
                        }
                        // Both values are computed again for each collection.
                        // last_shown_date_epoch defaults to -1, which never equals a current epoch
                        // day, so a missing entry counts as not shown today.
                        long epochDay = LocalDate.now().toEpochDay();
                        long lastShownDay = repository.prefs.getLong("last_shown_date_epoch", -1L);
                        boolean shownToday = epochDay == lastShownDay;
                        // If shown today, the collection is emitted only when a matching deal
                        // exists and is not closed. If not shown today, it is emitted unless a
                        // matching deal exists and is closed. Example with today as 19000: a
                        // stored day of 19000 and no matching deal skips the collection, while a
                        // stored day of 18999 emits that same collection.
                        if (shownToday ? megaDeal != null && !megaDeal.isClosed() : megaDeal == null || !megaDeal.isClosed()) {
                            // Only the first collection that qualifies is passed to e, then b is
                            // called and the method returns without looking at the rest.
                            emitter.e(adCollection);
                            emitter.b();
                            return;
                        }
                    }
                }
            }
            // Reached when no collection qualifies, so the emitter gets b without any value.
            emitter.b();
        } catch (Exception e) {
            emitter.f(e);
        }
    }

    @Override
    public final void n(He.a_2 callback) {
        // The target must be an OnboardingStore, and favoriteKeywordsRepository must already be
        // set. Otherwise UninitializedPropertyAccessException is thrown, and nothing here catches
        // it.
        OnboardingStore store = (OnboardingStore) this.target;
        FavoriteKeywordsRepository favoriteKeywordsRepository = store.favoriteKeywordsRepository;
        if (favoriteKeywordsRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favKeywordsRepository");
            throw null;
        }
        List<FavoriteKeyword> selectedFavoriteKeywords = store.getSelectedFavoriteKeywords();
        LocationData selectedLocation = store.getSelectedLocation();
        // The zip code falls back to the LocalConfig default when no location is selected or its
        // zip is null. The place name below falls back the same way on its own, so a location with
        // a zip but no place name pairs its zip with the default place.
        String zipCode = selectedLocation != null ? selectedLocation.getZipCode() : null;
        if (zipCode == null) {
            zipCode = LocalConfig.LOCATION_DEFAULT_ZIP;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(zipCode);
        LocationData selectedLocation2 = store.getSelectedLocation();
        String placeName = selectedLocation2 != null ? selectedLocation2.getPlaceName() : null;
        if (placeName == null) {
            placeName = LocalConfig.LOCATION_DEFAULT_PLACE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(placeName);
        He.b_2 update;
        // The repository's monitor is held only while the task and its wrapper are built, not
        // while the task runs.
        synchronized (favoriteKeywordsRepository) {
            KeywordSelectionsTask task = new KeywordSelectionsTask(selectedFavoriteKeywords, favoriteKeywordsRepository, zipCode, placeName);
            update = new He.b_2(0, task);
        }
        // g is given the scheduler from AppUtilsKt.ioScheduler(), and d receives
        // OnboardingTrackingTask(store, 1) and DialogClickListener(4).
        new He.b_2(2, update).g(AppUtilsKt.ioScheduler()).d(new OnboardingTrackingTask(store, 1), new DialogClickListener(4));
        // callback.b() is called every time once d returns; nothing here waits on or checks the
        // keyword task's result.
        callback.b();
    }
}

/*
 * Drives the favourite-search screen. When a FavoriteSearchFragment is attached, bindView copies
 * the search description, read-only flag, search term, location and an optional advertiser
 * candidate from the fragment arguments. It then starts a keyword search for the term and the
 * location's zip code. If a candidate was passed, updateFavorite for that advertiser is combined
 * with the search; otherwise only the search is observed. bindView throws when
 * favoriteKeywordsRepository is null, or when favoriteAdvertisersRepository is null and a
 * candidate is present. reportError and onActionClick act on the fragment only while one is
 * attached.
 */
package app.presenter2;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.FilterPartViewBinding;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.ErrorDialogHelper;
import app.ui.FavoriteSearchFragment;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.LocationData;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulView;

public final class FavoriteSearchPresenter extends TrackedPresenter {
    /**
     * Required by every bindView call; if it is null, bindView throws an uninitialized-property
     * exception naming mFavoriteKeywordsRepo before any request starts.
     */
    public FavoriteKeywordsRepository favoriteKeywordsRepository;
    /**
     * Read only when favoriteCandidate is non-null; in that case a null value makes bindView
     * throw.
     */
    public FavoritesManager favoriteAdvertisersRepository;
    public String searchDescription;
    /**
     * filtersApplied and showAll are forwarded unchanged to bindSearchState by reportError.
     */
    public boolean filtersApplied;
    public boolean showAll;
    /**
     * Copied from target_readonly; when true, bindView hides the action button.
     */
    public boolean readOnly;
    public String searchTerm;
    public LocationData location;
    /**
     * When non-null, bindView also sends updateFavorite for this advertiser's id, and reportError
     * passes true as the favourite flag.
     */
    public Advertiser favoriteCandidate;
    public NotificationPromptHelper userRepository;
    public TrackingRepository trackingRepository;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        this.setTracking("com.velvalix.android.3.favorites", "SERP0 page", 0);
    }

    /**
     * attachView and showLoading both go through bindView, so either entry point re-reads the
     * arguments and starts the search again.
     */
    @Override
    public final void attachView(Object view) {
        this.bindView((FavoriteSearchFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        this.bindView((FavoriteSearchFragment) view);
    }

    @Override
    public final void loadData() {
        // loadData starts no search itself; the search is started only from bindView.
        Tg.d_2.b().e(new Constants());
        Tg.d_2.b().e(new OfferDetailsPlaceholder());
    }

    public final void bindView(FavoriteSearchFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base showLoading runs first, and this.view is checked after it. When this.view is
        // null, no arguments are read and no request is sent.
        super.showLoading(view);
        Object ref = this.view;
        if (ref == null) {
            return;
        }
        Bundle args = ((FavoriteSearchFragment) ref).getArguments();
        // A field is overwritten only when its key is present, so a value from an earlier bind
        // survives if the key is missing this time.
        if (args != null) {
            if (args.containsKey("target_search_description")) {
                this.searchDescription = args.getString("target_search_description");
            }

            if (args.containsKey("target_readonly")) {
                this.readOnly = args.getBoolean("target_readonly");
            }

            if (args.containsKey("target_search_term")) {
                this.searchTerm = args.getString("target_search_term");
            }

            if (args.containsKey("target_location_data")) {
                this.location = (LocationData) args.getParcelable("target_location_data");
            }

            if (args.containsKey("target_advertiser_favorite_candidate")) {
                this.favoriteCandidate = (Advertiser) args.getParcelable("target_advertiser_favorite_candidate");
            }
        }

        FavoriteKeywordsRepository keywordsRepository = this.favoriteKeywordsRepository;
        if (keywordsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
            throw null;
        }
        // searchTerm, location and the zip code must all be non-null here. A missing
        // target_search_term or target_location_data makes checkNotNull throw before any request
        // is built.
        String term = this.searchTerm;
        Intrinsics.checkNotNull(term);
        LocationData locationData = this.location;
        Intrinsics.checkNotNull(locationData);
        String zipCode = locationData.getZipCode();
        Intrinsics.checkNotNull(zipCode);
        // The search is put on newThreadScheduler before it is combined with the favourite update
        // or observed alone.
        xe.r_2 keywordSearch = keywordsRepository.searchOnce(term, zipCode).g(AppUtilsKt.newThreadScheduler());
        Advertiser candidate = this.favoriteCandidate;
        h9.a_2 defaultHandler = Ee.d_2.d;
        if (candidate != null) {
            FavoritesManager advertisersRepository = this.favoriteAdvertisersRepository;
            if (advertisersRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvertisersRepo");
                throw null;
            }
            Intrinsics.checkNotNull(candidate);
            Le.d_2 addFavorite = advertisersRepository.updateFavorite(candidate.getId()).g(AppUtilsKt.newThreadScheduler());
            SearchCombiners combiner = new SearchCombiners(2, 10);
            // Runs the keyword search and the advertiser favorite together
            xe.r_2 combined = xe.r_2.i(keywordSearch, addFavorite, new ActionDispatcher(combiner, 21)).g(AppUtilsKt.ioScheduler());
            ze.d_2 mainThread = ze.b_2.a();
            AdvertiserFollowCallback onSuccess = new AdvertiserFollowCallback(this, 0);
            ActionDispatcher onComplete = new ActionDispatcher(onSuccess, 23);
            Ge.b_2 observer = new Ge.b_2(onComplete, 1, defaultHandler);

            // A NullPointerException raised while subscribing is rethrown unchanged. Any other
            // Throwable is passed to L1.l_2.j with the message "subscribeActual failed", and that
            // result is thrown.
            try {
                combined.e(new Le.g_2(observer, mainThread));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw L1.l_2.j(e, "subscribeActual failed", e);
            }
        } else {
            // Without a candidate, only the keyword search is observed, and
            // AdvertiserFollowCallback is built with 1 instead of 0.
            Le.d_2 subscribed = keywordSearch.g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
            AdvertiserFollowCallback onSuccess = new AdvertiserFollowCallback(this, 1);
            ActionDispatcher onComplete = new ActionDispatcher(onSuccess, 24);
            observed.e(new Ge.b_2(onComplete, 1, defaultHandler));
        }

        // The view is set up synchronously right after the requests start, so this runs before any
        // result is delivered.
        Object attached = this.view;
        Intrinsics.checkNotNull(attached);
        FavoriteSearchFragment fragment = (FavoriteSearchFragment) attached;
        boolean isReadOnly = this.readOnly;
        FilterPartViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Read-only mode therefore hides the button but
        // keeps its space in the layout.
        int visibility = isReadOnly ? 4 : 0;
        ((AppCompatButton) binding.button).setVisibility(visibility);
        // The content state is shown immediately, without waiting for the search to finish.
        fragment.setStateContent();
    }

    /**
     * Refreshes the fragment's search header, then shows an error through the fragment's loader.
     * Each step checks this.view separately. searchTerm must be non-null, or checkNotNull throws.
     */
    public final void reportError(int code, String keyword, Throwable error) {
        FavoriteSearchFragment fragment = (FavoriteSearchFragment) this.view;
        if (fragment != null) {
            String term = this.searchTerm;
            Intrinsics.checkNotNull(term);
            fragment.bindSearchState(term, this.filtersApplied, this.showAll, this.favoriteCandidate != null, this.searchDescription);
        }

        FavoriteSearchFragment target = (FavoriteSearchFragment) this.view;
        if (target != null) {
            // keyword is null-checked only when a fragment is attached; with no view, a null
            // keyword passes without error.
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            ErrorDialogHelper loader = target.loader;
            Intrinsics.checkNotNull(loader);
            loader.showError(code, keyword, error);
        }
    }

    /**
     * The action button under the results ends the search page: the favourites are already saved
     * by the keyword and advertiser toggles, so it only closes the screen (hidden when read-only).
     */
    public final void onActionClick() {
        FavoriteSearchFragment fragment = (FavoriteSearchFragment) this.view;
        // Does nothing when no fragment is attached or the fragment has no host activity.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}

/*
 * Shows follow controls for a search: one row follows the searched keyword and one follows an
 * advertiser, each with an icon and a label. onCreateContentView builds the view binding and
 * onViewCreated creates the loading helper. bindSearchState paints both rows from the given flags
 * and installs ActionClickListener2 instances on them. setKeywordFavorite and
 * setAdvertiserFavorite read the presenter's candidate, search term and location, start a
 * repository request, and report back through presenter callbacks. The binding exists only between
 * onCreateContentView and onDestroyView, so every method that touches it must run inside that
 * window.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.presenter2.ActionDispatcher;
import app.presenter2.AdvertiserActionRunnable;
import app.presenter2.AdvertiserFollowCallback;
import app.presenter2.FavoriteSearchPresenter;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import app.ui.listeners.ViewClickHandler;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.LocationData;
import mvp.PresenterHolder;
import annotations.ViewModelBinding;
import presentation.AdvertiserListView;
import presentation.StatefulView;
import app.binding.FilterPartViewBinding;

/**
 * Every presenterHolder.getPresenter() result below is cast to FavoriteSearchPresenter, so the
 * holder must supply that type.
 */
@ViewModelBinding(FavoriteSearchPresenter.class)
public final class FavoriteSearchFragment extends AdvertiserListView<FavoriteSearchPresenter> implements StatefulView {
    /**
     * Set in onCreateContentView and cleared in onDestroyView. The methods below assert it is
     * non-null, so calling them without a live view throws NullPointerException.
     */
    public FilterPartViewBinding binding;
    /**
     * Created in onViewCreated. Both favorite setters assert it is non-null before showing the
     * loading state.
     */
    public ErrorDialogHelper loader;

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        // The view is inflated without attaching and then added by hand, so the returned root is
        // the inflated view itself rather than the container.
        View view = inflater.inflate(2131558560, container, false);
        container.addView(view);
        // Holds the ID currently looked up so that a missing view can be reported by name.
        int missingId = 2131362667;
        // Ten children are looked up in a fixed order and each must exist. The first absent one
        // stops the chain, and its ID is the one named in the exception.
        Group group = (Group) helpers.ViewFinder.find(view, 2131362667);
        if (group != null) {
            missingId = 2131362668;
            ImageView imageView = (ImageView) helpers.ViewFinder.find(view, 2131362668);
            if (imageView != null) {
                missingId = 2131362669;
                TextView textView = (TextView) helpers.ViewFinder.find(view, 2131362669);
                if (textView != null) {
                    missingId = 2131362962;
                    // These two TextViews, and the ImageView looked up last, are only checked for
                    // presence and are not stored in the binding.
                    if ((TextView) helpers.ViewFinder.find(view, 2131362962) != null) {
                        missingId = 2131362963;
                        if ((TextView) helpers.ViewFinder.find(view, 2131362963) != null) {
                            missingId = 2131363006;
                            Group actionGroup = (Group) helpers.ViewFinder.find(view, 2131363006);
                            if (actionGroup != null) {
                                missingId = 2131363007;
                                ImageView actionIcon = (ImageView) helpers.ViewFinder.find(view, 2131363007);
                                if (actionIcon != null) {
                                    missingId = 2131363008;
                                    TextView actionText = (TextView) helpers.ViewFinder.find(view, 2131363008);
                                    if (actionText != null) {
                                        missingId = 2131363267;
                                        AppCompatButton actionButton = (AppCompatButton) helpers.ViewFinder.find(view, 2131363267);
                                        if (actionButton != null) {
                                            missingId = 2131363331;
                                            if ((ImageView) helpers.ViewFinder.find(view, 2131363331) != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                this.binding = new FilterPartViewBinding(layout, group, imageView, textView,
                                                        actionGroup, actionIcon, actionText, actionButton, 10);
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                                return layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if actionIcon is absent,
        // missingId still holds 2131363007 and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * isFavorite is the candidate's current state: true removes the followed advertiser through
     * removeFavorite, and false adds it through addFavorite. With no attached view or no
     * favoriteCandidate, no request is made.
     */
    public final void setAdvertiserFavorite(boolean isFavorite) {
        // The loading indicator is shown first, before any presenter state is checked.
        ErrorDialogHelper errorDialogHelper = this.loader;
        kotlin.jvm.internal.Intrinsics.checkNotNull(errorDialogHelper);
        errorDialogHelper.showLoading();
        PresenterHolder presenterHolder = this.presenterHolder;
        if (isFavorite) {
            FavoriteSearchPresenter favoriteSearchPresenter = (FavoriteSearchPresenter) presenterHolder.getPresenter();
            if (favoriteSearchPresenter.view != null) {
                Advertiser advertiser = favoriteSearchPresenter.favoriteCandidate;
                if (advertiser != null) {
                    FavoritesManager favoritesManager = favoriteSearchPresenter.favoriteAdvertisersRepository;
                    // Reaching this point with the repository unset throws
                    // UninitializedPropertyAccessException instead of returning quietly.
                    if (favoritesManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvertisersRepo");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                    // Only the advertiser's id is sent with the removal.
                    He.f_2 subscribed = favoritesManager.removeFavorite(advertiser.getId()).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    He.f_2 actionFlow = new He.f_2(subscribed, mainThread, 1);
                    AdvertiserActionRunnable advertiserActionRunnable = new AdvertiserActionRunnable(favoriteSearchPresenter, 0);
                    AdvertiserFollowCallback advertiserFollowCallback = new AdvertiserFollowCallback(favoriteSearchPresenter, 4);
                    ActionDispatcher actionDispatcher = new ActionDispatcher(advertiserFollowCallback, 25);
                    Ge.b_2 activeDisposable = new Ge.b_2(actionDispatcher, 0, advertiserActionRunnable);
                    // Subscribing starts the removal. The outcome is reported to the same
                    // presenter through an ActionDispatcher built on AdvertiserFollowCallback
                    // variant 4 and through AdvertiserActionRunnable variant 0.
                    actionFlow.subscribe(activeDisposable);
                    return;
                }
                return;
            }
            return;
        }
        FavoriteSearchPresenter favoriteSearchPresenter2 = (FavoriteSearchPresenter) presenterHolder.getPresenter();
        if (favoriteSearchPresenter2.view != null) {
            Advertiser advertiser2 = favoriteSearchPresenter2.favoriteCandidate;
            if (advertiser2 != null) {
                FavoritesManager favoritesManager2 = favoriteSearchPresenter2.favoriteAdvertisersRepository;
                if (favoritesManager2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvertisersRepo");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser2);
                // Adding mirrors the removal above but with different callback variants: runnable
                // 3, follow callback 2 and dispatcher 22.
                He.f_2 subscribed2 = favoritesManager2.addFavorite(advertiser2.getId()).g(if_.f_2.b);
                ze.d_2 mainThread2 = ze.b_2.a();
                He.f_2 actionFlow2 = new He.f_2(subscribed2, mainThread2, 1);
                AdvertiserActionRunnable advertiserActionRunnable2 = new AdvertiserActionRunnable(favoriteSearchPresenter2, 3);
                AdvertiserFollowCallback advertiserFollowCallback2 = new AdvertiserFollowCallback(favoriteSearchPresenter2, 2);
                ActionDispatcher actionDispatcher2 = new ActionDispatcher(advertiserFollowCallback2, 22);
                Ge.b_2 activeDisposable2 = new Ge.b_2(actionDispatcher2, 0, advertiserActionRunnable2);
                actionFlow2.subscribe(activeDisposable2);
            }
        }
    }

    /**
     * true subscribes the search term for the location's zip code. false calls saveSubscription, which
     * also needs the place name. A missing view, search term, location or zip code makes this
     * return without a request.
     */
    public final void setKeywordFavorite(boolean isFavorite) {
        // Unlike setAdvertiserFavorite, the loading indicator is shown only after every check has
        // passed, just before subscribing, so an early return leaves it untouched.
        ErrorDialogHelper errorDialogHelper = this.loader;
        kotlin.jvm.internal.Intrinsics.checkNotNull(errorDialogHelper);
        PresenterHolder presenterHolder = this.presenterHolder;
        if (isFavorite) {
            FavoriteSearchPresenter favoriteSearchPresenter = (FavoriteSearchPresenter) presenterHolder.getPresenter();
            if (favoriteSearchPresenter.view != null && favoriteSearchPresenter.searchTerm != null) {
                LocationData locationData = favoriteSearchPresenter.location;
                // A location without a zip code counts as missing in both branches.
                if (locationData != null && locationData.getZipCode() != null) {
                    FavoriteKeywordsRepository favoriteKeywordsRepository = favoriteSearchPresenter.favoriteKeywordsRepository;
                    // When every input is present but the repository is unset, this throws
                    // UninitializedPropertyAccessException instead of returning.
                    if (favoriteKeywordsRepository != null) {
                        String str = favoriteSearchPresenter.searchTerm;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                        LocationData locationData2 = favoriteSearchPresenter.location;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(locationData2);
                        String zipCode = locationData2.getZipCode();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(zipCode);
                        // Sends the search term and the zip code; the place name is not needed on
                        // this path.
                        He.f_2 subscribed = favoriteKeywordsRepository.addSubscription(str, zipCode).g(if_.f_2.b);
                        ze.d_2 mainThread = ze.b_2.a();
                        He.f_2 actionFlow = new He.f_2(subscribed, mainThread, 1);
                        AdvertiserActionRunnable advertiserActionRunnable = new AdvertiserActionRunnable(favoriteSearchPresenter, 2);
                        AdvertiserFollowCallback advertiserFollowCallback = new AdvertiserFollowCallback(favoriteSearchPresenter, 5);
                        ActionDispatcher actionDispatcher = new ActionDispatcher(advertiserFollowCallback, 27);
                        errorDialogHelper.showLoading();
                        Ge.b_2 activeDisposable = new Ge.b_2(actionDispatcher, 0, advertiserActionRunnable);
                        // The outcome reaches the presenter through AdvertiserFollowCallback
                        // variant 5 (via dispatcher 27) and AdvertiserActionRunnable variant 2.
                        actionFlow.subscribe(activeDisposable);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                    throw null;
                }
                return;
            }
            return;
        }
        FavoriteSearchPresenter favoriteSearchPresenter2 = (FavoriteSearchPresenter) presenterHolder.getPresenter();
        if (favoriteSearchPresenter2.view != null && favoriteSearchPresenter2.searchTerm != null) {
            LocationData locationData3 = favoriteSearchPresenter2.location;
            if (locationData3 != null && locationData3.getZipCode() != null) {
                LocationData locationData4 = favoriteSearchPresenter2.location;
                kotlin.jvm.internal.Intrinsics.checkNotNull(locationData4);
                // The save path also requires a place name. Without one, the method returns before
                // the loading state is shown.
                if (locationData4.getPlaceName() != null) {
                    FavoriteKeywordsRepository favoriteKeywordsRepository2 = favoriteSearchPresenter2.favoriteKeywordsRepository;
                    if (favoriteKeywordsRepository2 != null) {
                        String str2 = favoriteSearchPresenter2.searchTerm;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
                        LocationData locationData5 = favoriteSearchPresenter2.location;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(locationData5);
                        String zipCode2 = locationData5.getZipCode();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(zipCode2);
                        LocationData locationData6 = favoriteSearchPresenter2.location;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(locationData6);
                        String placeName = locationData6.getPlaceName();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(placeName);
                        // saveSubscription receives the term, the zip code and the place name, in
                        // that order.
                        He.f_2 subscribed2 = favoriteKeywordsRepository2.saveSubscription(str2, zipCode2, placeName).g(if_.f_2.b);
                        ze.d_2 mainThread2 = ze.b_2.a();
                        He.f_2 actionFlow2 = new He.f_2(subscribed2, mainThread2, 1);
                        AdvertiserActionRunnable advertiserActionRunnable2 = new AdvertiserActionRunnable(favoriteSearchPresenter2, 1);
                        AdvertiserFollowCallback advertiserFollowCallback2 = new AdvertiserFollowCallback(favoriteSearchPresenter2, 3);
                        ActionDispatcher actionDispatcher2 = new ActionDispatcher(advertiserFollowCallback2, 26);
                        errorDialogHelper.showLoading();
                        Ge.b_2 activeDisposable2 = new Ge.b_2(actionDispatcher2, 0, advertiserActionRunnable2);
                        // The outcome reaches the presenter through AdvertiserFollowCallback
                        // variant 3 (via dispatcher 26) and AdvertiserActionRunnable variant 1.
                        actionFlow2.subscribe(activeDisposable2);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                    throw null;
                }
                return;
            }
            return;
        }
    }

    /**
     * Paints the keyword row and the advertiser row from the given flags, rebinds their click
     * listeners, and then marks the page as having data. searchTerm, isKeywordFavorite and
     * showAdvertiserActions must be non-null. isAdvertiserFavorite is unboxed only when advertiser
     * actions are shown. Each listener receives the Boolean passed here as a fixed value, so a
     * changed follow state needs another call to refresh them.
     */
    public final void bindSearchState(String searchTerm, Boolean isKeywordFavorite, Boolean isAdvertiserFavorite, Boolean showAdvertiserActions, String keywordOverride) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        // A non-null keywordOverride hides the whole action group (8 is View.GONE), and nothing in
        // this method makes it visible again.
        if (keywordOverride != null) {
            FilterPartViewBinding filterPartViewBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding);
            ((Group) filterPartViewBinding.actionGroup).setVisibility(8);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(isKeywordFavorite);
        boolean booleanValue = isKeywordFavorite.booleanValue();
        // Followed and not-followed keywords get different label and icon resources. The
        // advertiser row below uses the same two icons for the same two states.
        if (booleanValue) {
            FilterPartViewBinding filterPartViewBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding2);
            ((TextView) filterPartViewBinding2.actionText).setText(2132018046);
            FilterPartViewBinding filterPartViewBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding3);
            ((ImageView) filterPartViewBinding3.actionIcon).setImageResource(2131231438);
        } else {
            FilterPartViewBinding filterPartViewBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding4);
            ((TextView) filterPartViewBinding4.actionText).setText(2132018041);
            FilterPartViewBinding filterPartViewBinding5 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding5);
            ((ImageView) filterPartViewBinding5.actionIcon).setImageResource(2131231437);
        }
        FilterPartViewBinding filterPartViewBinding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding6);
        ((ImageView) filterPartViewBinding6.actionIcon).setOnClickListener(new ActionClickListener2(this, isKeywordFavorite, 0));
        FilterPartViewBinding filterPartViewBinding7 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding7);
        ((TextView) filterPartViewBinding7.actionText).setOnClickListener(new ActionClickListener2(this, isKeywordFavorite, 1));
        // equals is called on showAdvertiserActions, so it must not be null. Any value other than
        // TRUE hides the advertiser group.
        if (showAdvertiserActions.equals(Boolean.TRUE)) {
            if (isAdvertiserFavorite.booleanValue()) {
                FilterPartViewBinding filterPartViewBinding8 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding8);
                ((TextView) filterPartViewBinding8.textView).setText(2132018045);
                FilterPartViewBinding filterPartViewBinding9 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding9);
                ((ImageView) filterPartViewBinding9.imageView).setImageResource(2131231438);
            } else {
                FilterPartViewBinding filterPartViewBinding10 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding10);
                ((TextView) filterPartViewBinding10.textView).setText(2132018040);
                FilterPartViewBinding filterPartViewBinding11 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding11);
                ((ImageView) filterPartViewBinding11.imageView).setImageResource(2131231437);
            }
        } else {
            FilterPartViewBinding filterPartViewBinding12 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding12);
            ((Group) filterPartViewBinding12.group).setVisibility(8);
        }
        FilterPartViewBinding filterPartViewBinding13 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding13);
        ((ImageView) filterPartViewBinding13.imageView).setOnClickListener(new ActionClickListener2(isAdvertiserFavorite, this, 2));
        FilterPartViewBinding filterPartViewBinding14 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding14);
        ((TextView) filterPartViewBinding14.textView).setOnClickListener(new ActionClickListener2(isAdvertiserFavorite, this, 3));
        // The search screen's toolbar dot shows the same state.
        if (getActivity() instanceof com.velvalix.app.ui.SearchActivity) {
            ((com.velvalix.app.ui.SearchActivity) getActivity()).setNotificationState(searchTerm, isKeywordFavorite);
        }
        // hasData is set first and setStateContent() runs last, after every view has been filled.
        this.hasData = true;
        setStateContent();
    }

    /** The keyword followed or not from the search screen's toolbar dot: this page shows it so. */
    public final void setKeywordFollowed(boolean followed) {
        FavoriteSearchPresenter presenter = (FavoriteSearchPresenter) presenterHolder.getPresenter();
        // The new state is stored even when no rebind follows.
        presenter.filtersApplied = followed;
        // Rebinding needs a live binding and a search term. Between onDestroyView and the next
        // onCreateContentView, only the stored flag changes.
        if (this.binding != null && presenter.searchTerm != null) {
            // showAll becomes the advertiser-favorite flag, a non-null favoriteCandidate turns on
            // the advertiser row, and searchDescription is passed as keywordOverride.
            bindSearchState(presenter.searchTerm, followed, presenter.showAll, presenter.favoriteCandidate != null, presenter.searchDescription);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bindSearchState throws until a new view is created; setKeywordFollowed
        // checks for this case and skips it.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The loader is built here, after the view exists, and the favorite setters depend on this
        // having run.
        this.loader = new ErrorDialogHelper(requireContext);
        // The action button gets its listener once per created view, through ViewClickHandler
        // variant 15.
        FilterPartViewBinding filterPartViewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding);
        ((AppCompatButton) filterPartViewBinding.actionButton).setOnClickListener(new ViewClickHandler(15, this));
    }
}

/*
 * Shows a grid of AdCollection search results and a button that reflects whether the current
 * keyword is a favorite. onViewCreated sets the span count, layout manager, button drawable, error
 * tracker and a fragment result listener. showSearchResults then builds the adapter, resets the
 * grid spacing, labels the button with the first result's advertiser and attaches impression
 * tracking. onFavoriteResult keeps favoriteIds in step with add or remove results and shares that
 * list with the adapter, while updateFavoriteState switches the button between two drawables and
 * texts. Errors go either to the ErrorDialogHelper created in onViewCreated or to a lazily built
 * ErrorDialogHelper2.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.DrawableButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.leaflet.AdCollectionAdapter3;
import annotations.ViewModelBinding;
import app.holder.AvailableStoresBinding;
import app.consent.ConsentCallbacks;
import app.ui.decor.GridSpacingDecoration;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.listeners.ViewClickHandler;
import presentation.AdvertiserListView;
import presentation.StatefulView;
import app.presenter2.FavoriteCampaignsPresenter;
import ui.ThumbnailImpressionHelper;
import app.presenter.AppUtilsKt;

// Fragment listing campaign search results
@ViewModelBinding(FavoriteCampaignsPresenter.class)
public final class SearchResultsFragment2 extends AdvertiserListView<FavoriteCampaignsPresenter> implements StatefulView {

    /**
     * Set in onCreateContentView and cleared in onDestroyView; every method that reads it must run
     * while the view exists.
     */
    public AvailableStoresBinding binding;
    /**
     * Created anew on each showSearchResults call; null before the first one.
     */
    public AdCollectionAdapter3 adapter;
    /**
     * Created in onViewCreated; reportError needs it to be set.
     */
    public ErrorDialogHelper tracker;

    /**
     * Starts empty rather than null, so the null check in updateFavoriteState passes before a
     * keyword is assigned.
     */
    public String currentKeyword = "";
    public String screenSource;
    /**
     * 1 by default. onViewCreated sets 2 on tablet widths, and showSearchResults reuses the value
     * for both the layout manager and the spacing.
     */
    public int spanCount = 1;
    public ArrayList searchResults;
    /**
     * Collection ids that are handed to the adapter by reference after each change in
     * onFavoriteResult.
     */
    public ArrayList favoriteIds;
    /**
     * ThumbnailImpressionHelper built on first use and attached to the list in showSearchResults.
     */
    public final Lazy viewModel = LazyKt.lazy(FactoryKind.nineteenthFactory);
    /**
     * ErrorDialogHelper2 built on first use and reached through getResponseHandler.
     */
    public final Lazy responseHandler = LazyKt.lazy(new DeferredFactory(1, this));
    public int pendingCount;

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is inflated into the given container, and its root becomes this fragment's
        // view.
        AvailableStoresBinding inflated = AvailableStoresBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflated;
        ConstraintLayout root = (ConstraintLayout) inflated.root;
        return root;
    }

    /**
     * A failed call only shows the error, leaving favoriteIds and the list untouched.
     */
    public final void onFavoriteResult(int position, boolean success, int code, Throwable error) {
        if (!success) {
            getResponseHandler().showError(code, error);
            return;
        }
        // Code 300 adds the id of the collection at position; any other success code removes it.
        if (code == 300) {
            List currentResults = searchResults;
            if (currentResults != null) {
                ArrayList ids = this.favoriteIds;
                if (ids != null) {
                    // Adding does not check for an existing entry, so the same id can appear
                    // twice.
                    ids.add(Integer.valueOf(((AdCollection) currentResults.get(position)).getId()));
                }

                AdCollectionAdapter3 adapter = this.adapter;
                if (adapter != null) {
                    ArrayList currentIds = this.favoriteIds;
                    // favoriteIds must be non-null here; afterwards the adapter shares the same
                    // list instance.
                    Objects.requireNonNull(currentIds);
                    adapter.favoriteIds = currentIds;
                }

                adapter = this.adapter;
                if (adapter != null) {
                    // Only the changed row is rebound.
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            List currentResults = searchResults;
            if (currentResults != null) {
                ArrayList ids = this.favoriteIds;
                if (ids != null) {
                    // Integer.valueOf selects remove(Object), not remove(int). For a collection
                    // with id 42 at position 0, the element 42 is removed rather than the element
                    // at index 42, and only its first occurrence goes.
                    ids.remove(Integer.valueOf(((AdCollection) currentResults.get(position)).getId()));
                }

                AdCollectionAdapter3 adapter = this.adapter;
                if (adapter != null) {
                    ArrayList currentIds = this.favoriteIds;
                    Objects.requireNonNull(currentIds);
                    adapter.favoriteIds = currentIds;
                }

                adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        }

        // Reached for every successful result after the list update, so the helper gets the code
        // in both cases.
        ErrorDialogHelper2.showCode(getResponseHandler(), code);
    }

    public final ErrorDialogHelper2 getResponseHandler() {
        return (ErrorDialogHelper2) this.responseHandler.getValue();
    }

    public final void showSearchResults(ArrayList campaignSearchResults) {
        // Kept so that onFavoriteResult and updateFavoriteState can look up results by position.
        this.searchResults = campaignSearchResults;
        // The adapter's image loader comes from the presenter's API client.
        ya.x_2 imageLoader = ((APIClient) ((FavoriteCampaignsPresenter) this.presenterHolder.getPresenter()).apiClient).mainImageLoader;
        AdCollectionAdapter3 adapter = new AdCollectionAdapter3(imageLoader, campaignSearchResults);
        adapter.clickCallback = new AdPageActionListener(this, 1);
        adapter.pendingCallback = new AdPageActionListener(this, 2);
        this.adapter = adapter;
        int headerHeight = 0;
        // A 16 dp header gap is used only when screenSource equals "search_results"; otherwise it
        // stays 0.
        if (Objects.equals(this.screenSource, "search_results")) {
            Context context = requireContext();
            headerHeight = AppUtilsKt.dpToPx(context, 16.0F);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), spanCount);
        AvailableStoresBinding currentBinding = binding;
        ((RecyclerView) currentBinding.recyclerView).setLayoutManager(layoutManager);
        RecyclerView grid = (RecyclerView) currentBinding.recyclerView;
        // Walks backwards so that removing index i does not shift the decorations still to be
        // checked. Without this loop, each call would add another GridSpacingDecoration and the
        // spacing would stack.
        for (int i = grid.getItemDecorationCount() - 1; i >= 0; i--) {
            if (grid.getItemDecorationAt(i) instanceof GridSpacingDecoration) {
                grid.removeItemDecorationAt(i);
            }
        }

        // Tablet layouts get 10 dp between items, 16 dp horizontal padding and the header gap;
        // narrower layouts get 10 dp spacing with no padding or header gap.
        if (this.isTabletWidth()) {
            currentBinding = this.binding;
            int columns = spanCount;
            Context context = this.requireContext();
            int offerSpacing = AppUtilsKt.dpToPx(context, 10.0F);
            Context context1 = this.requireContext();
            int horizontalPadding = AppUtilsKt.dpToPx(context1, 16.0F);
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(70.0F, columns, offerSpacing, horizontalPadding, headerHeight);
            ((RecyclerView) currentBinding.recyclerView).addItemDecoration(spacingDecoration, -1);
        } else {
            currentBinding = this.binding;
            int columns = spanCount;
            Context context = this.requireContext();
            int horizontalSpacing = AppUtilsKt.dpToPx(context, 10.0F);
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(70.0F, columns, horizontalSpacing, 0, 0);
            ((RecyclerView) currentBinding.recyclerView).addItemDecoration(spacingDecoration, -1);
        }

        currentBinding = this.binding;
        ((RecyclerView) currentBinding.recyclerView).setAdapter(this.adapter);
        currentBinding = this.binding;
        String format = this.getString(2132018204);
        Locale locale = LocalConfig.DEFAULT_LOCALE;
        // Requires a non-empty list, since get(0) throws IndexOutOfBoundsException on an empty
        // one. The button text names the first result's advertiser, or receives a null argument
        // when there is none.
        Advertiser advertiser = ((AdCollection) campaignSearchResults.get(0)).getAdvertiser();
        String text = String.format(locale, format, Arrays.copyOf(new Object[]{advertiser != null ? advertiser.getName() : null}, 1));
        ((DrawableButton) currentBinding.button).setText(text);
        ThumbnailImpressionHelper impressionHelper = (ThumbnailImpressionHelper) this.viewModel.getValue();
        currentBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) currentBinding.recyclerView;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // The helper is tied to the view lifecycle owner rather than the fragment, and receives
        // the results through ConsentCallbacks.
        ThumbnailImpressionHelper.attach(impressionHelper, recyclerView, viewLifecycleOwner, false, new ConsentCallbacks(this, 5, campaignSearchResults), 12);
        // hasData is set only after the adapter, decorations and button text are in place.
        this.hasData = true;
    }

    public final void reportError(int code, String keyword, Throwable error) {
        // tracker is created in onViewCreated, so calling this earlier dereferences null.
        ErrorDialogHelper currentTracker = this.tracker;
        currentTracker.showError(code, keyword, error);
    }

    // Shows on the button whether the current keyword is among the favorites
    public final void updateFavoriteState(ArrayList favoritesList) {
        String keyword = this.currentKeyword;
        Objects.requireNonNull(keyword);
        // Uses equals on the list's elements, so the keyword must match an entry exactly.
        boolean isFavorite = favoritesList.contains(keyword);
        String advertiserName = null;
        // Both branches read the first result's advertiser name. It stays null when searchResults
        // is null or the first result or its advertiser is null, and an empty searchResults list
        // throws at get(0).
        if (isFavorite) {
            AvailableStoresBinding currentBinding = this.binding;
            ((DrawableButton) currentBinding.button).setDrawable(2131231291);
            AvailableStoresBinding textBinding = this.binding;
            String format = this.getString(2132018214);
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            List results = this.searchResults;
            if (results != null) {
                AdCollection collection = (AdCollection) results.get(0);
                if (collection != null) {
                    Advertiser advertiser = collection.getAdvertiser();
                    if (advertiser != null) {
                        advertiserName = advertiser.getName();
                    }
                }
            }

            String text = String.format(locale, format, Arrays.copyOf(new Object[]{advertiserName}, 1));
            ((DrawableButton) textBinding.button).setText(text);
        } else {
            AvailableStoresBinding currentBinding = this.binding;
            ((DrawableButton) currentBinding.button).setDrawable(2131231290);
            AvailableStoresBinding textBinding = this.binding;
            String format = this.getString(2132018204);
            Locale locale = LocalConfig.DEFAULT_LOCALE;
            List results = this.searchResults;
            if (results != null) {
                AdCollection collection = (AdCollection) results.get(0);
                if (collection != null) {
                    Advertiser advertiser = collection.getAdvertiser();
                    if (advertiser != null) {
                        advertiserName = advertiser.getName();
                    }
                }
            }

            String text = String.format(locale, format, Arrays.copyOf(new Object[]{advertiserName}, 1));
            ((DrawableButton) textBinding.button).setText(text);
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view hierarchy is not retained.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chosen before the layout manager is created, so the grid here and the later
        // showSearchResults use the same span count.
        this.spanCount = this.isTabletWidth() ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), this.spanCount);
        AvailableStoresBinding currentBinding = this.binding;
        ((RecyclerView) currentBinding.recyclerView).setLayoutManager(layoutManager);
        currentBinding = this.binding;
        ((DrawableButton) currentBinding.button).setDrawable(2131231290);
        Context context = this.requireContext();
        this.tracker = new ErrorDialogHelper(context);
        currentBinding = this.binding;
        ((DrawableButton) currentBinding.button).setOnClickListener(new ViewClickHandler(9, this));
        // Listens for results posted under "requestKey" to the child FragmentManager. Passing this
        // as the lifecycle owner delivers results only while the fragment is at least started, and
        // removes the listener when the fragment is destroyed.
        this.getChildFragmentManager().setFragmentResultListener("requestKey", this, new AdPageActionListener(this, 0));
    }
}

/*
 * Shows leaflet representations in a grid for an AdvertiserFavoritesPresenter and shows which
 * advertisers are followed. onViewCreated sets up the error helper, the column count (2 on tablet
 * width, otherwise 1) and the button. showLeaflets builds the adapter, lays out the RecyclerView
 * and attaches impression tracking. setFavorites sends the followed list either into the adapter,
 * when sourceKey is "search_results", or to the button's icon and text, when it is
 * "store_details". The binding exists only between createContentView and onDestroyView, and the
 * code that uses it asserts that it is set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.BindPresenter;
import app.holder.AvailableStoresBinding;
import app.leaflet.LeafletRepresentationAdapter;
import app.presenter.AppUtilsKt;
import app.presenter2.AdvertiserFavoritesPresenter;
import app.ui.decor.GridSpacingDecoration;
import app.ui.listeners.ViewClickHandler;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.ui.DrawableButton;
import presentation.AdvertiserListView;
import presentation.StatefulView;
import ui.ThumbnailImpressionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@BindPresenter(AdvertiserFavoritesPresenter.class)
public final class OffersListFragment extends AdvertiserListView<AdvertiserFavoritesPresenter> implements StatefulView {
    /**
     * Set in createContentView and cleared in onDestroyView. The checkNotNull calls throw if
     * showLeaflets, or the store-details path of setFavorites, runs outside that window.
     */
    public AvailableStoresBinding binding;
    /**
     * The last list passed to setFavorites. It is kept so that showLeaflets can hand it to an
     * adapter built later.
     */
    public ArrayList favorites;
    public LeafletRepresentationAdapter adapter;
    /**
     * Picks the behaviour. For "search_results" the list goes into the adapter and items get 16 dp
     * edge spacing. For "store_details" the button is updated and impression tracking gets true.
     * For any other value setFavorites only stores the list.
     */
    public String sourceKey;
    public ArrayList<LeafletRepresentation> leaflets;
    public ErrorDialogHelper errorHelper;
    /**
     * 1 until onViewCreated sets 2 for tablet width. showLeaflets reads it for both the layout
     * manager and the spacing decoration.
     */
    public int spanCount = 1;
    /**
     * Kept so that a repeated showLeaflets removes the previous decoration before adding a new
     * one. Without it the spacing would add up with each call.
     */
    private GridSpacingDecoration spacingDecoration;
    /**
     * Built on the first getValue in showLeaflets and reused for the rest of the fragment's life.
     */
    public final kotlin.Lazy displayManager = kotlin.LazyKt.lazy(FactoryKind.eighteenthFactory);

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is kept for later calls, and its root becomes the fragment's view.
        AvailableStoresBinding inflate = AvailableStoresBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        ConstraintLayout root = (ConstraintLayout) inflate.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final void setFavorites(ArrayList arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "favoritesList");
        this.favorites = arrayList;
        String sourceKey = this.sourceKey;
        // For search results the adapter's followedAdvertiserIds is replaced and h() is called on
        // it. If the adapter does not exist yet, only the stored list changes.
        if (kotlin.jvm.internal.Intrinsics.areEqual(sourceKey, "search_results")) {
            LeafletRepresentationAdapter leafletRepresentationAdapter = this.adapter;
            // The adapter exists only after showLeaflets. A list set before that is kept in
            // favorites and passed to the adapter when showLeaflets creates it.
            if (leafletRepresentationAdapter != null) {
                leafletRepresentationAdapter.followedAdvertiserIds = arrayList;
            }
            if (leafletRepresentationAdapter != null) {
                leafletRepresentationAdapter.h();
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceKey, "store_details")) {
            // The followed look (drawable 2131231291, string 2132018214) is shown only when mf.j.r
            // returns true for this list and the advertiser id of the leaflet that mf.j.x returns.
            // Every other case falls through to the unfollowed look below.
            ArrayList arrayList2 = this.favorites;
            String str = null;
            if (arrayList2 != null) {
                ArrayList<LeafletRepresentation> arrayList3 = this.leaflets;
                LeafletRepresentation leafletRepresentation;
                Advertiser advertiser;
                String advertiserId;
                if (arrayList3 != null && (leafletRepresentation = (LeafletRepresentation) mf.j.x(arrayList3)) != null
                        && (advertiser = leafletRepresentation.getAdvertiser()) != null) {
                    advertiserId = advertiser.getId();
                } else {
                    // With no leaflets, no leaflet picked or no advertiser, a null id is checked
                    // against the list.
                    advertiserId = null;
                }
                // The advertiser of the first leaflet is already followed
                if (mf.j.r(arrayList2, advertiserId)) {
                    AvailableStoresBinding availableStoresBinding = this.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding);
                    ((DrawableButton) availableStoresBinding.button).setDrawable(2131231291);
                    AvailableStoresBinding availableStoresBinding2 = this.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding2);
                    String string = getString(2132018214);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Locale locale = LocalConfig.DEFAULT_LOCALE;
                    ArrayList<LeafletRepresentation> arrayList4 = this.leaflets;
                    if (arrayList4 != null) {
                        LeafletRepresentation leafletRepresentation4 = (LeafletRepresentation) mf.j.x(arrayList4);
                        if (leafletRepresentation4 != null) {
                            Advertiser advertiser4 = leafletRepresentation4.getAdvertiser();
                            if (advertiser4 != null) {
                                str = advertiser4.getName();
                            }
                        }
                    }
                    // The advertiser name is formatted into the string under
                    // LocalConfig.DEFAULT_LOCALE. If no leaflet or advertiser is found, str stays
                    // null and is passed as it is.
                    String str2 = String.format(locale, string, Arrays.copyOf(new Object[]{str}, 1));
                    ((DrawableButton) availableStoresBinding2.button).setText(str2);
                    return;
                }
            }
            // Unfollowed look (drawable 2131231290, string 2132018204), the same icon
            // onViewCreated sets at first. str is still null here because the followed branch
            // returns.
            AvailableStoresBinding availableStoresBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding3);
            ((DrawableButton) availableStoresBinding3.button).setDrawable(2131231290);
            AvailableStoresBinding availableStoresBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding4);
            String string2 = getString(2132018204);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            Locale locale2 = LocalConfig.DEFAULT_LOCALE;
            ArrayList<LeafletRepresentation> arrayList5 = this.leaflets;
            if (arrayList5 != null) {
                LeafletRepresentation leafletRepresentation2 = (LeafletRepresentation) mf.j.x(arrayList5);
                if (leafletRepresentation2 != null) {
                    Advertiser advertiser2 = leafletRepresentation2.getAdvertiser();
                    if (advertiser2 != null) {
                        str = advertiser2.getName();
                    }
                }
            }
            String str3 = String.format(locale2, string2, Arrays.copyOf(new Object[]{str}, 1));
            ((DrawableButton) availableStoresBinding4.button).setText(str3);
        }
    }

    public final void showLeaflets(ArrayList<LeafletRepresentation> arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "flightSearchResults");
        // Stored so that setFavorites can look up the advertiser to show on the button.
        this.leaflets = arrayList;
        // The image loader comes from the presenter's APIClient, so the presenter must be
        // available when results arrive.
        ya.x_2 imageLoader = ((APIClient) ((AdvertiserFavoritesPresenter) presenterHolder.get()).apiClient).assetsImageLoader;
        String sourceKey = this.sourceKey;
        LeafletRepresentationAdapter leafletRepresentationAdapter = new LeafletRepresentationAdapter(imageLoader.picasso, arrayList, sourceKey);
        // Both callbacks are RepresentationListener instances on this fragment, told apart by 0
        // for click and 1 for long click.
        leafletRepresentationAdapter.clickCallback = new RepresentationListener(this, 0);
        leafletRepresentationAdapter.longClickCallback = new RepresentationListener(this, 1);
        // Applies favorites that arrived before this call, but only for search results. Together
        // with setFavorites this handles either order of the two calls.
        if (this.favorites != null && kotlin.jvm.internal.Intrinsics.areEqual(sourceKey, "search_results")) {
            leafletRepresentationAdapter.followedAdvertiserIds = this.favorites;
        }
        this.adapter = leafletRepresentationAdapter;
        // Edge spacing is 16 dp for search results and 0 otherwise. It is passed as the last
        // argument on tablets and dropped on phones.
        int dpToPx = kotlin.jvm.internal.Intrinsics.areEqual(this.sourceKey, "search_results") ? AppUtilsKt.dpToPx(requireContext(), 16.0f) : 0;
        getActivity();
        // A new layout manager is built on every call with the current spanCount, so a second call
        // picks up any change.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), this.spanCount);
        AvailableStoresBinding availableStoresBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding);
        ((RecyclerView) availableStoresBinding.recyclerView).setLayoutManager(gridLayoutManager);
        // Removing the old decoration first keeps exactly one spacing decoration on the list.
        if (this.spacingDecoration != null) {
            ((RecyclerView) availableStoresBinding.recyclerView).removeItemDecoration(this.spacingDecoration);
        }
        if (isTabletWidth()) {
            AvailableStoresBinding availableStoresBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding2);
            // On tablets the spacing uses 4 dp, 16 dp and the edge value. On phones it uses 2 dp
            // with zeros. Both pass 70f and spanCount.
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(70.0f, this.spanCount, AppUtilsKt.dpToPx(requireContext(), 4.0f), AppUtilsKt.dpToPx(requireContext(), 16.0f), dpToPx);
            ((RecyclerView) availableStoresBinding2.recyclerView).addItemDecoration(gridSpacingDecoration, -1);
            this.spacingDecoration = gridSpacingDecoration;
        } else {
            AvailableStoresBinding availableStoresBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding3);
            GridSpacingDecoration gridSpacingDecoration2 = new GridSpacingDecoration(70.0f, this.spanCount, AppUtilsKt.dpToPx(requireContext(), 2.0f), 0, 0);
            ((RecyclerView) availableStoresBinding3.recyclerView).addItemDecoration(gridSpacingDecoration2, -1);
            this.spacingDecoration = gridSpacingDecoration2;
        }
        AvailableStoresBinding availableStoresBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding4);
        ((RecyclerView) availableStoresBinding4.recyclerView).setAdapter(this.adapter);
        // Impression tracking is tied to the view lifecycle owner. Its boolean is true only for
        // "store_details".
        ThumbnailImpressionHelper displayManager = (ThumbnailImpressionHelper) this.displayManager.getValue();
        AvailableStoresBinding availableStoresBinding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding5);
        RecyclerView recyclerView4 = (RecyclerView) availableStoresBinding5.recyclerView;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        ThumbnailImpressionHelper.attach$default(displayManager, recyclerView4, viewLifecycleOwner, kotlin.jvm.internal.Intrinsics.areEqual(this.sourceKey, "store_details"), new MultiCallback(2, this), 4);
        // Sets the inherited hasData flag once content is bound.
        hasData = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view. Later access to it fails the checkNotNull assertions
        // instead of touching views that no longer exist.
        this.binding = null;
    }

    @Override
    public void onPause() {
        // The helper is null if the view was never created, so the dialog is dismissed only when
        // one exists.
        ErrorDialogHelper errorDialogHelper = this.errorHelper;
        if (errorDialogHelper != null) {
            errorDialogHelper.dismissDialog();
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.errorHelper = new ErrorDialogHelper(requireContext);
        // Fixed here, before showLeaflets reads it. A later configuration change does not update
        // it unless the view is recreated.
        this.spanCount = isTabletWidth() ? 2 : 1;
        // The button starts with the unfollowed drawable until setFavorites decides otherwise, and
        // clicks go to ViewClickHandler with kind 20.
        AvailableStoresBinding availableStoresBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding);
        ((DrawableButton) availableStoresBinding.button).setDrawable(2131231290);
        AvailableStoresBinding availableStoresBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(availableStoresBinding2);
        ViewClickHandler viewClickHandler = new ViewClickHandler(20, this);
        ((DrawableButton) availableStoresBinding2.button).setOnClickListener(viewClickHandler);
    }
}

/*
 * Presents a leaflet list handed to an OffersListFragment through its arguments, and lets the user
 * add or remove an advertiser as a favourite. attachView and showLoading both run showFavorites.
 * It needs the favourites manager injected in onInit, starts the favourites stream, and then
 * either keeps the view's existing content or reads the target results and type from the fragment
 * arguments. loadData sends the stored targetResults to the view again. toggleFavorite chooses add
 * or remove by whether the advertiser's composite id is in favoriteAdvertiserIds, and hands the
 * follow-up to FavoriteAdvertiserTask and AdvertiserErrorHandler2.
 */
package app.presenter2;

import android.os.Bundle;

import app.holder.AvailableStoresBinding;
import app.integration.ErrorCallback;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.ui.OffersListFragment;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.ui.DrawableButton;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulFragment;
import presentation.StatefulView;

import java.util.ArrayList;

public final class AdvertiserFavoritesPresenter extends TrackedPresenter {
    /**
     * Holds the composite ids that toggleFavorite checks to choose between removing and adding; no
     * method in this class changes it.
     */
    public final ArrayList favoriteAdvertiserIds = new ArrayList();
    public FavoritesManager mFavoriteAdvRepo;
    public NotificationPromptHelper pushNotificationRepository;
    /**
     * Set from the target_results argument. loadData and showFavorites pass it to the view, so it
     * must be non-null by then.
     */
    public ArrayList targetResults;
    public Integer targetStoreId;
    public String targetSource;
    public String targetType;
    public TrackingRepository trackingRepository;

    @Override
    public final void onInit() {
        // Fills the injected fields, mFavoriteAdvRepo among them. If that field is still null,
        // showFavorites and toggleFavorite throw UninitializedPropertyAccessException.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "All leaflets by industry page", 0);
    }

    @Override
    public final void attachView(Object obj) {
        showFavorites((OffersListFragment) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        showFavorites((OffersListFragment) statefulView);
    }

    @Override
    public final void loadData() {
        // Does nothing without a view; with a view attached, a null targetResults makes
        // checkNotNull throw a NullPointerException.
        OffersListFragment offersListFragment = (OffersListFragment) this.view;
        if (offersListFragment != null) {
            ArrayList arrayList = this.targetResults;
            Intrinsics.checkNotNull(arrayList);
            offersListFragment.showLeaflets(arrayList);
        }
    }

    public final void showFavorites(OffersListFragment offersListFragment) {
        // If no view is attached after the base showLoading, the method returns before touching
        // the repository.
        super.showLoading(offersListFragment);
        if (this.view == null) {
            return;
        }
        FavoritesManager favoritesManager = this.mFavoriteAdvRepo;
        Bundle bundle = null;
        if (favoritesManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        }
        xe.r_2 valueSource = new Le.d_2(favoritesManager.observeFavorites().g(if_.f_2.b), 2, ze.b_2.a());
        valueSource.e(new Ge.b_2(new FunctionConsumer3(new ErrorCallback(13, this), 27), 1, new CallbackAdapter(3)));
        Object obj = this.view;
        Intrinsics.checkNotNull(obj);
        // A fragment that already holds data is only switched to content, so the arguments are not
        // read again and the shown list is kept.
        if (((StatefulFragment) (OffersListFragment) obj).hasData) {
            Object obj2 = this.view;
            Intrinsics.checkNotNull(obj2);
            ((StatefulFragment) (OffersListFragment) obj2).setStateContent();
            return;
        }
        if (offersListFragment != null) {
            bundle = offersListFragment.getArguments();
        }
        if (bundle != null) {
            // getParcelableArrayList returns null when the key is absent, and the checkNotNull
            // below then throws.
            this.targetResults = bundle.getParcelableArrayList("target_results");
            // Each optional key overwrites the stored value only when present, so an absent key
            // keeps the value from an earlier call.
            if (bundle.containsKey("target_type")) {
                this.targetType = bundle.getString("target_type");
            }
            if (bundle.containsKey("target_source")) {
                this.targetSource = bundle.getString("target_source");
            }
            if (bundle.containsKey("target_store_id")) {
                this.targetStoreId = Integer.valueOf(bundle.getInt("target_store_id"));
            }
            String str = this.targetType;
            offersListFragment.sourceKey = str;
            // search_results hides the action button (GONE, 8) and store_details shows it
            // (VISIBLE, 0); any other type, null included, leaves it as it is.
            if (Intrinsics.areEqual(str, "search_results")) {
                AvailableStoresBinding availableStoresBinding = offersListFragment.binding;
                Intrinsics.checkNotNull(availableStoresBinding);
                ((DrawableButton) availableStoresBinding.actionButton).setVisibility(8);
            } else if (Intrinsics.areEqual(str, "store_details")) {
                AvailableStoresBinding availableStoresBinding2 = offersListFragment.binding;
                Intrinsics.checkNotNull(availableStoresBinding2);
                ((DrawableButton) availableStoresBinding2.actionButton).setVisibility(0);
            }
            ArrayList arrayList = this.targetResults;
            Intrinsics.checkNotNull(arrayList);
            offersListFragment.showLeaflets(arrayList);
        }
        // Also reached when the fragment had no arguments, so the view leaves the loading state
        // even though no leaflets were sent to it.
        if (offersListFragment != null) {
            ((StatefulFragment) offersListFragment).setStateContent();
        }
    }

    // Removes the advertiser from the favourites if it is already one, otherwise adds it.
    public final void toggleFavorite(LeafletRepresentation leafletRepresentation) {
        Advertiser advertiser;
        ArrayList arrayList = this.favoriteAdvertiserIds;
        // A null representation or advertiser yields a null id. Both paths below need an
        // advertiser, so nothing is then removed or added.
        String currentCompositeId = (leafletRepresentation == null || (advertiser = leafletRepresentation.getAdvertiser()) == null) ? null : advertiser.getAdvertiserCompositeId();
        if (CollectionsKt.contains(arrayList, currentCompositeId)) {
            Advertiser advertiser2 = leafletRepresentation != null ? leafletRepresentation.getAdvertiser() : null;
            // Both paths return without a repository call when no view is attached or the
            // advertiser is null.
            if (this.view != null && advertiser2 != null) {
                String advertiserCompositeId = advertiser2.getAdvertiserCompositeId();
                FavoritesManager favoritesManager = this.mFavoriteAdvRepo;
                if (favoritesManager != null) {
                    // On the remove path FavoriteAdvertiserTask gets index 0 and the error handler
                    // index 1; the add path below uses 1 and 0.
                    xe.a_2 completionSource = new He.f_2(favoritesManager.removeFavorite(advertiserCompositeId).g(if_.f_2.b), ze.b_2.a(), 1);
                    FavoriteAdvertiserTask favoriteAdvertiserTask = new FavoriteAdvertiserTask(this, advertiserCompositeId, advertiser2, 0);
                    completionSource.e(new Ge.b_2(new FunctionConsumer3(new AdvertiserErrorHandler2(this, advertiser2, 1), 28), 0, favoriteAdvertiserTask));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                throw null;
            }
            return;
        }
        Advertiser advertiser3 = leafletRepresentation != null ? leafletRepresentation.getAdvertiser() : null;
        if (this.view != null && advertiser3 != null) {
            String advertiserCompositeId2 = advertiser3.getAdvertiserCompositeId();
            FavoritesManager favoritesManager2 = this.mFavoriteAdvRepo;
            if (favoritesManager2 != null) {
                xe.a_2 completionSource2 = new He.f_2(favoritesManager2.addFavorite(advertiserCompositeId2).g(if_.f_2.b), ze.b_2.a(), 1);
                FavoriteAdvertiserTask favoriteAdvertiserTask2 = new FavoriteAdvertiserTask(this, advertiserCompositeId2, advertiser3, 1);
                completionSource2.e(new Ge.b_2(new FunctionConsumer3(new AdvertiserErrorHandler2(this, advertiser3, 0), 29), 0, favoriteAdvertiserTask2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                throw null;
            }
        }
    }
}

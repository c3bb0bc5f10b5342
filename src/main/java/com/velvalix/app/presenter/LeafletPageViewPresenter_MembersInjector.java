package com.velvalix.app.presenter;

import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.repository.DataViewedStatusRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

public final class LeafletPageViewPresenter_MembersInjector implements MembersInjector<LeafletPageViewPresenter> {
    /**
     * The method name does not match the field it sets, which is apiClient4.
     */
    public static void injectApiClient(LeafletPageViewPresenter leafletPageViewPresenter, BaseAPIClient baseAPIClient) {
        leafletPageViewPresenter.apiClient4 = baseAPIClient;
    }

    public static void injectDataViewedStatusRepository(LeafletPageViewPresenter leafletPageViewPresenter, DataViewedStatusRepository dataViewedStatusRepository) {
        leafletPageViewPresenter.dataViewedStatusRepository = dataViewedStatusRepository;
    }

    public static void injectFavoritesRepository(LeafletPageViewPresenter leafletPageViewPresenter, FavoritesRepository favoritesRepository) {
        leafletPageViewPresenter.favoritesRepository = favoritesRepository;
    }

    public static void injectGlobalPrefsRepository(LeafletPageViewPresenter leafletPageViewPresenter, GlobalPrefsRepository globalPrefsRepository) {
        leafletPageViewPresenter.globalPrefsRepository = globalPrefsRepository;
    }

    public static void injectInContentPromptRepository(LeafletPageViewPresenter leafletPageViewPresenter, InContentPromptRepository inContentPromptRepository) {
        leafletPageViewPresenter.inContentPromptRepository = inContentPromptRepository;
    }

    public static void injectTrackingRepository(LeafletPageViewPresenter leafletPageViewPresenter, TrackingRepository trackingRepository) {
        leafletPageViewPresenter.trackingRepository = trackingRepository;
    }
}

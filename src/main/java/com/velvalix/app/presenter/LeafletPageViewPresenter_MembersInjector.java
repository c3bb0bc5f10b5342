/*
 * Fills the presenter's dependencies for Dagger. It holds one Provider per dependency, and
 * injectMembers asks each provider for an instance and writes it into the matching presenter field
 * through the static inject methods. The presenter's methods read these fields without null
 * checks, so they rely on this injection having run.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.repository.DataViewedStatusRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeafletPageViewPresenter_MembersInjector implements MembersInjector<LeafletPageViewPresenter> {
    /**
     * Each step only assigns a field, so the order of the six calls does not matter.
     */
    @Override
    public void injectMembers(LeafletPageViewPresenter instance) {
        // get() is called on every injection; whether instances are shared depends on the
        // providers.
        injectApiClient(instance, apiClientProvider.get());
        injectDataViewedStatusRepository(instance, dataViewedStatusRepositoryProvider.get());
        injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
        injectGlobalPrefsRepository(instance, globalPrefsRepositoryProvider.get());
        injectInContentPromptRepository(instance, inContentPromptRepositoryProvider.get());
        injectTrackingRepository(instance, trackingRepositoryProvider.get());
    }

    private final Provider<BaseAPIClient> apiClientProvider;
    private final Provider<DataViewedStatusRepository> dataViewedStatusRepositoryProvider;
    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    private final Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider;
    private final Provider<InContentPromptRepository> inContentPromptRepositoryProvider;
    private final Provider<TrackingRepository> trackingRepositoryProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public LeafletPageViewPresenter_MembersInjector(Provider<BaseAPIClient> apiClientProvider, Provider<DataViewedStatusRepository> dataViewedStatusRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider, Provider<InContentPromptRepository> inContentPromptRepositoryProvider, Provider<TrackingRepository> trackingRepositoryProvider) {
        this.apiClientProvider = apiClientProvider;
        this.dataViewedStatusRepositoryProvider = dataViewedStatusRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.globalPrefsRepositoryProvider = globalPrefsRepositoryProvider;
        this.inContentPromptRepositoryProvider = inContentPromptRepositoryProvider;
        this.trackingRepositoryProvider = trackingRepositoryProvider;
    }

    /**
     * Writes the apiClient4 field, which every network fetch in the presenter uses.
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

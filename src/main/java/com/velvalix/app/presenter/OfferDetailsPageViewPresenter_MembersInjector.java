/*
 * Fills the four @Inject fields of OfferDetailsPageViewPresenter. injectMembers calls get() on
 * each held Provider and assigns the result, while each static method sets one field from a value
 * the caller already has. The fields are package-private, which is why this class shares the
 * presenter's package. They stay null until injection runs, so it must happen before onTakeView,
 * which dispatches through trackingRepository at once.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfferDetailsPageViewPresenter_MembersInjector implements MembersInjector<OfferDetailsPageViewPresenter> {
  /**
   * One final Provider per injected field; none is asked for a value before injectMembers runs.
   */
  private final Provider<ReminderListRepository> reminderListRepositoryProvider;
  private final Provider<BaseAPIClient> apiClient5Provider;
  private final Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public OfferDetailsPageViewPresenter_MembersInjector(
      Provider<ReminderListRepository> reminderListRepositoryProvider, 
      Provider<BaseAPIClient> apiClient5Provider, 
      Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider, 
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.reminderListRepositoryProvider = reminderListRepositoryProvider;
    this.apiClient5Provider = apiClient5Provider;
    this.globalPrefsRepositoryProvider = globalPrefsRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public void injectMembers(OfferDetailsPageViewPresenter instance) {
    // Each injectMembers call takes a fresh get() from every provider; whether that returns a new
    // instance depends on the provider's Dagger scope.
    instance.reminderListRepository = reminderListRepositoryProvider.get();
    instance.apiClient5 = apiClient5Provider.get();
    instance.globalPrefsRepository = globalPrefsRepositoryProvider.get();
    instance.trackingRepository = trackingRepositoryProvider.get();
  }

  public static void injectReminderListRepository(OfferDetailsPageViewPresenter instance, ReminderListRepository reminderListRepository) {
    instance.reminderListRepository = reminderListRepository;
  }

  public static void injectApiClient(OfferDetailsPageViewPresenter instance, BaseAPIClient apiClient5) {
    instance.apiClient5 = apiClient5;
  }

  public static void injectGlobalPrefsRepository(OfferDetailsPageViewPresenter instance, GlobalPrefsRepository globalPrefsRepository) {
    instance.globalPrefsRepository = globalPrefsRepository;
  }

  public static void injectTrackingRepository(OfferDetailsPageViewPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}

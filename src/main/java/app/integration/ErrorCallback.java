package app.integration;

import android.util.Log;

import app.map.ActionDelegate;
import app.presenter2.AdvertiserFavoritesPresenter;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.InStoreCashbackPresenter;
import app.presenter2.LegalContentPresenter;
import app.presenter2.LocationPresenter;
import app.presenter2.PersonalizationPresenter;
import app.presenter2.SearchResultsSetupAction;
import app.presenter2.UserHistoryPresenter;
import app.ui.AdvertiserFlightsView;
import app.ui.OffersListFragment;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import presentation.StatefulView;

/**
 * One-argument callbacks of several presenters, chosen by kind; target is the object the callback
 * works on (a presenter, a view or an action). Success callbacks get the loaded value, error
 * callbacks the Throwable:
 * <ul>
 * <li>11 AdvertiserFlightPresenter: a further page of the advertiser's offers.</li>
 * <li>12 FavoriteCampaignsPresenter and 13 AdvertiserFavoritesPresenter: the favourite
 * advertisers.</li>
 * <li>14, 26 a failed load of the target's screen (14: the view itself).</li>
 * <li>16 InStoreCashbackPresenter: a failed missing-cashback claim.</li>
 * <li>15 LegalContentPresenter: the answer of the privacy settings dialog.</li>
 * <li>19 a keyword search answer for the search results screen.</li>
 * <li>20 PersonalizationPresenter and 22 LocationPresenter: the device location.</li>
 * <li>21 OnboardingIntroPresenter: the consent state.</li>
 * <li>23 OnboardingSuccessPresenter: a failed save of the onboarding choices.</li>
 * <li>24 the combined offer pages of a search: the results setup runs.</li>
 * <li>28 UserHistoryPresenter: a failed history page.</li>
 * </ul>
 */
public final class ErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ErrorCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 11: {
                ResultsContainer container = (ResultsContainer) value;
                AdvertiserFlightPresenter presenter = (AdvertiserFlightPresenter) this.target;
                List results = container.getResults();
                AdvertiserFlightCollection collection = presenter.advertiserFlights;
                AdvertiserFlightsView view = (AdvertiserFlightsView) presenter.view;
                if (results != null && collection != null) {
                    ArrayList<Offer> offers = new ArrayList<>();
                    if (collection.getOffers() != null) {
                        offers.addAll(collection.getOffers());
                    }
                    offers.addAll(results);
                    collection.setOffers(offers);
                    if (view != null) {
                        view.addMoreData(results, offers.size() < container.getTotalResults());
                    }
                }
                if (view != null) {
                    view.setStateContent();
                }
                presenter.loading = false;
                return Unit.INSTANCE;
            }
            case 13: {
                List favorites = (List) value;
                AdvertiserFavoritesPresenter presenter = (AdvertiserFavoritesPresenter) this.target;
                presenter.favoriteAdvertiserIds.clear();
                for (Object favorite : favorites) {
                    presenter.favoriteAdvertiserIds.add(((FavoriteItem) favorite).getAdvertiserCompositeId());
                }
                OffersListFragment view = (OffersListFragment) presenter.view;
                if (view != null) {
                    view.setFavorites(presenter.favoriteAdvertiserIds);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                List favorites = (List) value;
                app.presenter2.FavoriteCampaignsPresenter presenter = (app.presenter2.FavoriteCampaignsPresenter) this.target;
                ArrayList<String> ids = new ArrayList<>();
                for (Object favorite : favorites) {
                    ids.add(((FavoriteItem) favorite).getAdvertiserCompositeId());
                }
                app.ui.SearchResultsFragment2 view = (app.ui.SearchResultsFragment2) presenter.view;
                if (view != null) {
                    view.updateFavoriteState(ids);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ((StatefulView) this.target).setStateError((Throwable) value);
                return Unit.INSTANCE;
            }
            case 15: {
                LegalContentPresenter presenter = (LegalContentPresenter) this.target;
                presenter.consentRepository.publishConsents();
                return Unit.INSTANCE;
            }
            case 20: {
                PersonalizationPresenter presenter = (PersonalizationPresenter) this.target;
                presenter.updateView(false);
                return Unit.INSTANCE;
            }
            case 21: {
                app.presenter2.OnboardingIntroPresenter presenter = (app.presenter2.OnboardingIntroPresenter) this.target;
                presenter.userConsentRepository.updateConsentState((gc.n_2) value);
                return Unit.INSTANCE;
            }
            case 22: {
                LocationPresenter presenter = (LocationPresenter) this.target;
                presenter.location = (LocationData) value;
                // The onboarding hub and the onboarding's saving read the place from the store.
                presenter.onboardingStore.prefs.putString("selected_location_data", presenter.onboardingStore.gson.toJson(value));
                presenter.onboardingStore.prefs.putBoolean("personalization_location_selected", true);
                return Unit.INSTANCE;
            }
            case 23: {
                Log.w("OnboardingSuccess", "saving the onboarding choices failed", (Throwable) value);
                return Unit.INSTANCE;
            }
            case 24: {
                ((SearchResultsSetupAction) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                UserHistoryPresenter presenter = (UserHistoryPresenter) this.target;
                presenter.loading = false;
                // A failed follow-up page steps the index back, so the next load asks for it again.
                if (presenter.page > 0) presenter.page--;
                StatefulView view = (StatefulView) presenter.view;
                if (view != null) {
                    view.setStateError((Throwable) value);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // The form says the claim was not sent, or does so once it is shown again.
                InStoreCashbackPresenter presenter = (InStoreCashbackPresenter) this.target;
                if (presenter.view == null) {
                    presenter.pendingResult = new ActionDelegate(14, Boolean.FALSE);
                } else {
                    ((InStoreCashbackSubsequentBookingActivity) presenter.view).showErrorDialog();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // The search answer refreshes the results screen of the presenter.
                ((app.presenter2.SearchResultsPresenter) this.target).refreshView();
                return Unit.INSTANCE;
            }
            default: {
                // 26: a presenter whose screen shows the error.
                Object view = ((app.base.BaseViewModel) this.target).view;
                if (view != null) {
                    ((StatefulView) view).setStateError((Throwable) value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

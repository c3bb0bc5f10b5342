/*
 * Click listener for a SearchFilterFragment whose kind selects one of ten actions. Kinds 0, 1 and
 * 2 and the default clear one filter list by its type name. Kind 3 clears the three selection sets
 * at once, and kinds 5 to 8 ask SearchResultsPresenter to post a filter-type event. Kind 4 passes
 * the advertiser name of the first loaded offer to the presenter's FavoriteKeywordsRepository.
 * Every branch first checks that the owner fragment is non-null; branches that need the presenter
 * fetch it from the fragment's presenter holder at click time.
 */
package app.ui;

import android.view.View;

import app.presenter2.CallbackConsumer;
import app.presenter2.ErrorReporter;
import app.presenter2.KeywordFavoriteTask;
import app.presenter2.SearchResultsPresenter;
import app.shopping.FavoriteKeywordsRepository;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import presentation.BaseFragment2;

public final class SearchOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFilterFragment owner;

    public SearchOptionClickListener(SearchFilterFragment ownerRef, int discriminator) {
        this.kind = discriminator;
        this.owner = ownerRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchFilterFragment searchFilterFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment2, "this$0");
                searchFilterFragment2.clearFilterList("SEARCH_RETAILER");
                return;
            }
            case 1: {
                SearchFilterFragment searchFilterFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment3, "this$0");
                searchFilterFragment3.clearFilterList("SEARCH_CATEGORY");
                return;
            }
            case 2: {
                SearchFilterFragment searchFilterFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment4, "this$0");
                searchFilterFragment4.clearFilterList("SEARCH_BRAND");
                return;
            }
            case 3: {
                SearchFilterFragment searchFilterFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment5, "this$0");
                // Only the retailer, category and brand selection sets are cleared here; no sort
                // state is touched directly.
                searchFilterFragment5.selectedRetailers.clear();
                searchFilterFragment5.selectedCategories.clear();
                searchFilterFragment5.selectedBrands.clear();
                SearchResultsPresenter searchResultsPresenter7 = (SearchResultsPresenter) searchFilterFragment5.presenterHolder.get();
                Tg.d_2.b().e(new EmptyPlaceholder());
                // Titles are refreshed through the presenter's attached view, which need not be
                // the same fragment as owner; nothing is refreshed when the presenter has no view.
                SearchFilterFragment filterView = (SearchFilterFragment) searchResultsPresenter7.view;
                if (filterView != null) {
                    filterView.updateFilterTitles();
                }
                return;
            }
            case 4: {
                SearchFilterFragment searchFilterFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment6, "this$0");
                ErrorDialogHelper errorDialogHelper = searchFilterFragment6.searchTracker;
                // searchTracker must be set, and the loading state is shown before any other
                // check. When the view is detached or no name is found, the method returns with
                // nothing more done.
                Intrinsics.checkNotNull(errorDialogHelper);
                errorDialogHelper.showLoading();
                SearchResultsPresenter searchResultsPresenter8 = (SearchResultsPresenter) searchFilterFragment6.presenterHolder.get();
                OffersProvider offersProvider4 = searchResultsPresenter8.offersProvider;
                List<Offer> offerList;
                Offer offer;
                Advertiser advertiser;
                String advertiserName;
                // The name comes from the first offer only. A null provider, list, offer or
                // advertiser gives null, as does an empty list.
                if (offersProvider4 != null && (offerList = offersProvider4.getOfferList()) != null && !offerList.isEmpty() && (offer = offerList.get(0)) != null
                        && (advertiser = offer.getAdvertiser()) != null) {
                    advertiserName = advertiser.getName();
                } else {
                    advertiserName = null;
                }
                // sortingAvailable picks the call: true uses addSubscription with the name and zip
                // code, while false uses saveSubscription and also needs the place name.
                if (searchResultsPresenter8.sortingAvailable) {
                    if (searchResultsPresenter8.view != null && advertiserName != null) {
                        FavoriteKeywordsRepository favoriteKeywordsRepository = searchResultsPresenter8.keywordRepository;
                        if (favoriteKeywordsRepository == null) {
                            // keywordRepository must be initialised; otherwise this throws, naming
                            // mFavoriteKeywordsRepo.
                            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                            throw null;
                        }
                        LocationData locationData = searchResultsPresenter8.locationData;
                        // locationData and its zip code must both be non-null, or checkNotNull
                        // throws before the repository is called.
                        Intrinsics.checkNotNull(locationData);
                        String zipCode = locationData.getZipCode();
                        Intrinsics.checkNotNull(zipCode);
                        // The repository's result goes through g with if_.f_2.b and is wrapped in
                        // He.f_2 together with ze.b_2.a(). Then e receives a Ge.b_2 built from a
                        // CallbackConsumer around an ErrorReporter and a KeywordFavoriteTask, each
                        // of which holds the presenter and the advertiser name.
                        He.f_2 subscribed = favoriteKeywordsRepository.addSubscription(advertiserName, zipCode).g(if_.f_2.b);
                        ze.d_2 mainThread = ze.b_2.a();
                        xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
                        KeywordFavoriteTask keywordFavoriteTask = new KeywordFavoriteTask(searchResultsPresenter8, advertiserName, 0);
                        ErrorReporter errorReporter = new ErrorReporter(searchResultsPresenter8, advertiserName, 1);
                        CallbackConsumer callbackConsumer = new CallbackConsumer(errorReporter, 12);
                        observed.e(new Ge.b_2(callbackConsumer, 0, keywordFavoriteTask));
                    }
                } else if (searchResultsPresenter8.view != null && advertiserName != null) {
                    FavoriteKeywordsRepository favoriteKeywordsRepository2 = searchResultsPresenter8.keywordRepository;
                    if (favoriteKeywordsRepository2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                        throw null;
                    }
                    LocationData locationData2 = searchResultsPresenter8.locationData;
                    Intrinsics.checkNotNull(locationData2);
                    String zipCode2 = locationData2.getZipCode();
                    Intrinsics.checkNotNull(zipCode2);
                    // Both zip code and place name come from the same locationData, and each must
                    // be non-null.
                    LocationData locationData3 = searchResultsPresenter8.locationData;
                    Intrinsics.checkNotNull(locationData3);
                    String placeName = locationData3.getPlaceName();
                    Intrinsics.checkNotNull(placeName);
                    He.f_2 subscribed2 = favoriteKeywordsRepository2.saveSubscription(advertiserName, zipCode2, placeName).g(if_.f_2.b);
                    ze.d_2 mainThread2 = ze.b_2.a();
                    xe.a_2 observed2 = new He.f_2(subscribed2, mainThread2, 1);
                    // This branch pairs the discriminators the other way round from the
                    // sortingAvailable branch: task 1 with reporter 0, and consumer kind 17
                    // instead of 12.
                    KeywordFavoriteTask keywordFavoriteTask2 = new KeywordFavoriteTask(searchResultsPresenter8, advertiserName, 1);
                    ErrorReporter errorReporter2 = new ErrorReporter(searchResultsPresenter8, advertiserName, 0);
                    CallbackConsumer callbackConsumer2 = new CallbackConsumer(errorReporter2, 17);
                    observed2.e(new Ge.b_2(callbackConsumer2, 0, keywordFavoriteTask2));
                }
                return;
            }
            case 5: {
                BaseFragment2 baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((SearchResultsPresenter) baseFragment.presenterHolder.get()).getClass();
                SearchResultsPresenter.postFilterTypeEvent("SEARCH_SORT");
                return;
            }
            case 6: {
                BaseFragment2 baseFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ((SearchResultsPresenter) baseFragment2.presenterHolder.get()).getClass();
                SearchResultsPresenter.postFilterTypeEvent("SEARCH_RETAILER");
                return;
            }
            case 7: {
                BaseFragment2 baseFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                ((SearchResultsPresenter) baseFragment3.presenterHolder.get()).getClass();
                SearchResultsPresenter.postFilterTypeEvent("SEARCH_CATEGORY");
                return;
            }
            case 8: {
                BaseFragment2 baseFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment4, "this$0");
                ((SearchResultsPresenter) baseFragment4.presenterHolder.get()).getClass();
                SearchResultsPresenter.postFilterTypeEvent("SEARCH_BRAND");
                return;
            }
            default: {
                SearchFilterFragment searchFilterFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(searchFilterFragment7, "this$0");
                // Any kind outside 0 to 8 lands here and clears the SEARCH_SORT list.
                searchFilterFragment7.clearFilterList("SEARCH_SORT");
                return;
            }
        }
    }
}

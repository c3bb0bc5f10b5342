/*
 * One-argument callbacks for SearchResultsPresenter2, chosen by mode. Modes 0 and 1 set the
 * large-page option or log an error and then refresh results. Mode 3 copies a loading flag into
 * the header. Mode 2 and the default report failures with codes 200 and 201. Mode 4 installs a new
 * result container: it stores the container, builds an OffersProvider seeded with its results and
 * the current term, location and filters, gives the container to the view, and posts the provider
 * on the default EventBus.
 */
package app.presenter2;

import app.cache.delegate.DelegatingHolder;
import app.ui.OffersProviderHolder;
import app.ui.SearchResultsFragment;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.model.manip.SearchParametersInput;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.LoggerHolder;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;

public final class SearchResultsHandler3 extends Lambda implements Function1 {
    /**
     * 0 to 4 select their own case; any other value takes the default error path with code 201.
     */
    public final int mode;
    public final SearchResultsPresenter2 owner;

    public SearchResultsHandler3(SearchResultsPresenter2 searchResultsPresenter2, int i) {
        super(1);
        this.mode = i;
        this.owner = searchResultsPresenter2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null value throws here before the presenter is touched.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                SearchResultsPresenter2 presenter = this.owner;
                // Read later by mode 4, where true gives a page size of 5000 and false gives 32;
                // results are refreshed at once with the new setting.
                presenter.useLargePages = booleanValue;
                presenter.refreshResults();
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                DelegatingHolder delegatingHolder = LoggerHolder.instance;
                Object[] args = new Object[]{th};
                delegatingHolder.getClass();
                // The error is logged and results are refreshed anyway, with useLargePages left
                // unchanged.
                DelegatingHolder.log(args);
                this.owner.refreshResults();
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                SearchResultsPresenter2 presenter2 = this.owner;
                String str = presenter2.searchTerm;
                // searchTerm must be non-null, or this throws instead of showing error 200.
                Intrinsics.checkNotNull(str);
                presenter2.showError(200, str, th2);
                return Unit.INSTANCE;
            case 3:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                boolean booleanValue2 = bool2.booleanValue();
                SearchResultsPresenter2 presenter3 = this.owner;
                presenter3.isLoading = booleanValue2;
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) presenter3.view;
                if (searchResultsFragment != null) {
                    searchResultsFragment.setHeaderState(booleanValue2);
                }
                return Unit.INSTANCE;
            case 4:
                SearchResultsContainer container = (SearchResultsContainer) obj;
                // A container with null results is ignored, leaving the previous results and
                // provider in place.
                if (container.getResults() == null) {
                    return Unit.INSTANCE;
                }
                SearchResultsPresenter2 searchResultsPresenter2 = this.owner;
                searchResultsPresenter2.filteredResults = container;
                searchResultsPresenter2.initialResults = container;
                OffersProvider pageSize = new OffersProvider(6, false, new ArrayList<>(), null, null, null, null, null, false, null, 0).withPageSize(searchResultsPresenter2.useLargePages ? 5000 : 32);
                List results = container.getResults();
                // Seeds the new provider with the container's results and its skipped results.
                OffersProvider withSeedData = pageSize.withSeedData(results == null ? EmptyList.INSTANCE : results, container.getSkippedResults());
                String str2 = searchResultsPresenter2.searchTerm;
                // A null term becomes an empty string, a missing location or zip code uses
                // LocalConfig.LOCATION_DEFAULT_ZIP, and null filters become a new default set, so
                // the search parameters are built from non-null values.
                if (str2 == null) {
                    str2 = "";
                }
                LocationData locationData = searchResultsPresenter2.location;
                String zipCode = locationData != null ? locationData.getZipCode() : null;
                if (zipCode == null) {
                    zipCode = LocalConfig.LOCATION_DEFAULT_ZIP;
                }
                Intrinsics.checkNotNull(zipCode);
                SearchResultsOffersFiltersSet searchResultsOffersFiltersSet = searchResultsPresenter2.filters;
                if (searchResultsOffersFiltersSet == null) {
                    searchResultsOffersFiltersSet = new SearchResultsOffersFiltersSet();
                }
                searchResultsPresenter2.offersProvider = withSeedData.withSearchParametersNew(new SearchParametersInput(str2, zipCode, searchResultsOffersFiltersSet));
                // The view receives the container before the provider is posted; a detached view
                // skips only this step.
                SearchResultsFragment searchResultsFragment2 = (SearchResultsFragment) searchResultsPresenter2.view;
                if (searchResultsFragment2 != null) {
                    searchResultsFragment2.setSearchResults(container);
                }
                EventBus eventBus = EventBus.getDefault();
                OffersProvider offersProvider = searchResultsPresenter2.offersProvider;
                Intrinsics.checkNotNull(offersProvider);
                // Posted even when no view is attached, so bus subscribers still receive the new
                // provider.
                eventBus.post(new OffersProviderHolder(offersProvider));
                return Unit.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj;
                SearchResultsPresenter2 presenter5 = this.owner;
                String str3 = presenter5.searchTerm;
                Intrinsics.checkNotNull(str3);
                // searchTerm must be non-null, or this throws instead of showing error 201.
                presenter5.showError(201, str3, th3);
                return Unit.INSTANCE;
        }
    }
}

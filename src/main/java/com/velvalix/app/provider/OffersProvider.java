/*
 * Holds a list of offers plus what is needed to page more of them from one of eight sources, and
 * carries that state across Android parcels and Gson-plus-deflate byte arrays. The source code
 * fixed at construction picks the branch in each paging method and sets the starting isDataFinal.
 * runGetMoreOffers fetches the next page at an offset of list size plus skipped results and
 * appends it. runCatchUpWithOffers reads again from offset zero until the page holding
 * initTargetOfferId arrives. Both take each request's result through await(), change offerList,
 * skippedResultsCount and isDataFinal in place, and end by calling a method on the emitter they
 * receive. writeToParcel and Creator must keep one shared field order.
 */
package com.velvalix.app.provider;

import app.presenter.AppUtilsKt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.LeafletFlightOffersRequest;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.manip.SearchParametersInput;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

/**
 * Instances are changed in place by the setters, the with methods and both run methods. Each with
 * method returns this, so a chain of them edits one object rather than building copies.
 */
public final class OffersProvider implements Parcelable {

    /**
     * The only Companion instance, since its constructor is private. It holds the zip
     * serialization helpers and toSkeletonProvider.
     */
    public static final Companion Companion = new Companion();

    /**
     * Source codes. The value lives in originalSource and is written to parcels and to the Gson
     * JSON as a plain int, so renumbering a constant changes how stored providers are read back.
     * ADVERTISER is 3 and SHOPPING_LIST is 4 even though they are declared in the other order.
     */
    public static final int SOURCE_OFFERS_SINGLE = 1;
    public static final int SOURCE_OFFERS_TOP = 2;
    public static final int SOURCE_OFFERS_SHOPPING_LIST = 4;
    public static final int SOURCE_OFFERS_ADVERTISER = 3;
    public static final int SOURCE_OFFERS_SEARCH_SUBSCRIPTION = 5;
    public static final int SOURCE_OFFERS_SEARCH = 6;
    public static final int SOURCE_ADVERTISER_FLIGHT_COLLECTION = 7;
    public static final int SOURCE_OFFERS_STORE = 8;

    /**
     * Messages for the RuntimeExceptions built in the run methods. EX_PAGING_DEFAULT is used only
     * by the default case of runCatchUpWithOffers.
     */
    public static final String EX_PAGING_DEFAULT = "Could not handle this request.";
    public static final String EX_REMINDER_LIST_OFFERS =
            "Reminder list offers, nothing to page or catch-up";
    public static final String EX_SINGLE_OFFER = "Single offer, nothing to page or catch-up";
    public static final String EX_PAGE_SIZE_NOT_SET = "Page size not set";
    public static final String EX_SEARCH_SUBSCRIPTION_NOT_SET =
            "Search subscription not set";
    public static final String EX_SEARCH_PARAMETERS_NOT_SET =
            "Search parameters not set";
    public static final String EX_ADVERTISER_NOT_SET =
            "Advertiser not set";
    public static final String EX_STORE_NOT_SET =
            "Store not set";

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an OffersProvider from
     * a Parcel.
     */
    public final static Parcelable.Creator<OffersProvider> CREATOR = new Creator();

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable field is preceded
     * by an int marker where 0 means null and anything else means a value follows.
     */
    public static final class Creator implements Parcelable.Creator<OffersProvider> {
        @Override
        public final OffersProvider createFromParcel(Parcel parcel) {
            // The first three reads are the source, the isDataFinal flag as 0 or 1, and the offer
            // count that writeToParcel put before the offers. Every later read depends on the list
            // section using up exactly what writeToParcel wrote.
            int sourceOffers = parcel.readInt();
            boolean isDataFinal = parcel.readInt() != 0;
            int size = parcel.readInt();
            ArrayList<Offer> offerList = new ArrayList<>(size);
            for (int i = 0; i != size; i = o0.d(Offer.CREATOR, parcel, offerList, i, 1)) {}
            Advertiser advertiser = null;
            if (parcel.readInt() != 0) {
                advertiser = Advertiser.CREATOR.createFromParcel(parcel);
            }
            Store store = null;
            if (parcel.readInt() != 0) {
                store = Store.CREATOR.createFromParcel(parcel);
            }
            SearchSubscription searchSubscription = null;
            if (parcel.readInt() != 0) {
                searchSubscription = SearchSubscription.CREATOR.createFromParcel(parcel);
            }
            Integer initTargetOfferId = null;
            if (parcel.readInt() != 0) {
                initTargetOfferId = parcel.readInt();
            }
            Integer pageSize = null;
            if (parcel.readInt() != 0) {
                pageSize = Integer.valueOf(parcel.readInt());
            }
            // A request that was running when the provider was written does not carry over.
            parcel.readInt();
            boolean isCurrentlyFetchingData = false;
            SearchParametersInput searchParametersInput = null;
            if (parcel.readInt() != 0) {
                searchParametersInput = SearchParametersInput.CREATOR.createFromParcel(parcel);
            }
            // skippedResultsCount is the last int writeToParcel writes, so it must stay the last
            // read here.
            int skippedResultsCount = parcel.readInt();
            // Going through the primary constructor lets its switch replace the parceled
            // isDataFinal for every known source. For example, a TOP provider parceled after
            // reaching its end (isDataFinal true) comes back with isDataFinal false.
            return new OffersProvider(sourceOffers, isDataFinal,
                        offerList, advertiser, store, searchSubscription,
                        initTargetOfferId, pageSize,
                        isCurrentlyFetchingData, searchParametersInput,
                        skippedResultsCount);
        }

        /**
         * Standard array factory that Parcelable.Creator requires. The slots start out null.
         */
        @Override
        public final OffersProvider[] newArray(int size) {
            return new OffersProvider[size];
        }
    }

    /**
     * One of the SOURCE_ constants. It selects the branch in the constructor's switch and in both
     * run methods, and it cannot change after construction.
     */
    private final int originalSource;
    /**
     * When true, runGetMoreOffers returns at its guard without a request. After each fetch it is
     * set from whether the last page was full.
     */
    private boolean isDataFinal;
    /**
     * Final reference, but the list itself is filled, cleared and appended to in place. The
     * primary constructor stores the caller's list as given.
     */
    private final List<Offer> offerList;
    private Advertiser advertiser;
    private Store store;
    private SearchSubscription searchSubscription;
    /**
     * Offer id that runCatchUpWithOffers pages toward. When null, catch-up stops after one page.
     */
    private Integer initTargetOfferId;
    /**
     * Null means unset. Every paging branch raises an exception before any request while it is
     * null.
     */
    private Integer pageSize;
    /**
     * Guard against overlapping runGetMoreOffers calls. It is set before the request and cleared
     * on success or failure.
     */
    private boolean isCurrentlyFetchingData;
    private SearchParametersInput searchParametersInput;
    /**
     * Running total of getSkippedResults from every response. It is added to the list size to find
     * the next offset.
     */
    private int skippedResultsCount;

    /**
     * Stores every argument directly, including the offerList reference, so the caller's list and
     * the provider share one list.
     */
    public OffersProvider(int originalSource,
                          boolean isDataFinal,
                          List<Offer> offerList,
                          Advertiser advertiser,
                          Store store,
                          SearchSubscription searchSubscription,
                          Integer initTargetOfferId,
                          Integer pageSize,
                          boolean isCurrentlyFetchingData,
                          SearchParametersInput searchParametersInput,
                          int skippedResultsCount) {
        this.originalSource = originalSource;
        this.isDataFinal = isDataFinal;
        this.offerList = offerList;
        this.advertiser = advertiser;
        this.store = store;
        this.searchSubscription = searchSubscription;
        this.initTargetOfferId = initTargetOfferId;
        this.pageSize = pageSize;
        this.isCurrentlyFetchingData = isCurrentlyFetchingData;
        this.searchParametersInput = searchParametersInput;
        this.skippedResultsCount = skippedResultsCount;

        // Overrides the isDataFinal argument for all eight known sources: SINGLE and SHOPPING_LIST
        // start final, the rest start pageable. Any other source keeps the value passed in. For
        // example, new OffersProvider(SOURCE_OFFERS_SHOPPING_LIST) ends with isDataFinal true.
        switch (originalSource) {
            case SOURCE_OFFERS_SINGLE: {
                this.isDataFinal = true;
            } break;
            case SOURCE_OFFERS_TOP: {
                this.isDataFinal = false;
            } break;
            case SOURCE_OFFERS_ADVERTISER: {
                this.isDataFinal = false;
            } break;
            case SOURCE_OFFERS_SHOPPING_LIST: {
                this.isDataFinal = true;
            } break;
            case SOURCE_OFFERS_SEARCH_SUBSCRIPTION: {
                this.isDataFinal = false;
            } break;
            case SOURCE_OFFERS_SEARCH: {
                this.isDataFinal = false;
            } break;
            case SOURCE_ADVERTISER_FLIGHT_COLLECTION: {
                this.isDataFinal = false;
            } break;
            case SOURCE_OFFERS_STORE: {
                this.isDataFinal = false;
            } break;
        }
    }

    /**
     * A provider of the given source with every other value at its default: an empty offer list,
     * nothing else set.
     */
    public OffersProvider(int originalSource) {
        // A fresh ArrayList gives each such provider its own mutable list. The false passed for
        // isDataFinal is replaced by the switch for every known source.
        this(originalSource, false, new ArrayList<>(), null, null, null, null, null, false, null, 0);
    }

    /**
     * Copies another provider into a new one with its own list. The copy keeps the source's
     * isDataFinal, isCurrentlyFetchingData, skippedResultsCount, page size and target id.
     */
    public OffersProvider(final OffersProvider sourceOffersProvider) {
        this(sourceOffersProvider.originalSource,
                false, new ArrayList<>(),
                sourceOffersProvider.advertiser,
                sourceOffersProvider.store,
                sourceOffersProvider.searchSubscription,
                sourceOffersProvider.initTargetOfferId,
                sourceOffersProvider.pageSize,
                sourceOffersProvider.isCurrentlyFetchingData,
                null, sourceOffersProvider.skippedResultsCount);

        // Restored after the delegated constructor, because its switch would otherwise reset the
        // flag to the source type's default.
        this.isDataFinal = sourceOffersProvider.isDataFinal;

        // Copies element references into this provider's separate list. Both providers see the
        // same Offer objects, but appending to one list later does not change the other.
        this.offerList.clear();
        this.offerList.addAll(sourceOffersProvider.offerList);

        // The search parameters are rebuilt with SearchParametersInput's own copy constructor
        // instead of being shared by reference. Null stays null.
        if (sourceOffersProvider.searchParametersInput != null) {
            this.searchParametersInput =
                    new SearchParametersInput(sourceOffersProvider.searchParametersInput);
        }
    }

    public final Advertiser getAdvertiser() {
            return this.advertiser;
        }

    /**
     * Sets the field and returns this for chaining. setAdvertiser does the same without returning.
     */
    public final OffersProvider withAdvertiser(final Advertiser advertiser) {
        this.advertiser = advertiser;
        return this;
    }

    public final void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    public final Integer getInitTargetOfferId() {
        return this.initTargetOfferId;
    }

    /**
     * Returns this so the target can be set inside a builder chain before a catch-up call.
     */
    public final OffersProvider withInitTargetOfferId(Integer initTargetOfferId) {
        this.initTargetOfferId = initTargetOfferId;
        return this;
    }

    public final void setInitTargetOfferId(Integer initTargetOfferId) {
        this.initTargetOfferId = initTargetOfferId;
    }

    /**
     * Returns the live list, not a copy. Adding or removing here changes the offset
     * runGetMoreOffers computes next.
     */
    public final List<Offer> getOfferList() {
            return this.offerList;
        }

    public final Store getStore() {
        return this.store;
    }

    public final void setStore(Store store) {
        this.store = store;
    }

    public final OffersProvider withStore(final Store store) {
        this.store = store;
        return this;
    }

    public final int getOriginalSource() {
        return this.originalSource;
    }

    /**
     * May be null. Both run methods check it first and raise EX_PAGE_SIZE_NOT_SET, or the
     * EX_REMINDER_LIST_OFFERS message in runGetMoreOffers' TOP branch.
     */
    public final Integer getPageSize() {
            return this.pageSize;
        }

    /**
     * Accepts null, which sends the paging branches back to their missing-page-size error.
     */
    public final void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Takes a primitive int that is autoboxed, so unlike setPageSize it cannot clear the page size
     * to null.
     */
    public final OffersProvider withPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public final SearchSubscription getSearchSubscription() {
        return this.searchSubscription;
    }

    public final void setSearchSubscription(SearchSubscription searchSubscription) {
        this.searchSubscription = searchSubscription;
    }

    public final OffersProvider withSearchSubscription(
            final SearchSubscription searchSubscription) {
        this.searchSubscription = searchSubscription;
        return this;
    }

    /**
     * True once the last fetched page was shorter than pageSize, or from the start for SINGLE and
     * SHOPPING_LIST sources.
     */
    public final boolean isDataFinal() {
            return this.isDataFinal;
        }

    /**
     * Replaces whatever the constructor or the last fetch decided. While it is true,
     * runGetMoreOffers returns right away.
     */
    public final void setDataFinal(boolean dataFinal) {
        isDataFinal = dataFinal;
    }

    public final OffersProvider withDataFinal(boolean dataFinal) {
        isDataFinal = dataFinal;
        return this;
    }

    /**
     * Replaces the list contents rather than appending and sets the skipped count outright. For
     * example, 20 offers with skippedResults 5 make the next runGetMoreOffers offset 25. A
     * one-offer seed forces isDataFinal true; any other size leaves it as it was. A null list
     * makes addAll throw NullPointerException.
     */
    public final OffersProvider withSeedData(final List<Offer> offers, int skippedResults) {
        this.offerList.clear();
        this.offerList.addAll(offers);
        this.skippedResultsCount = skippedResults;

        if (offers.size() == 1) {
            isDataFinal = true;
        }

        return this;
    }

    /**
     * Stores the reference as given, unlike the copy constructor, which builds a new
     * SearchParametersInput.
     */
    public final OffersProvider withSearchParametersNew(final SearchParametersInput searchParametersNew) {
        this.searchParametersInput = searchParametersNew;
        return this;
    }

    /**
     * Linear scan by id. The empty check only returns early, and the loop would return false for
     * an empty list anyway.
     */
    public final boolean hasOffer(int offerId) {
        if (this.offerList.size() == 0) {
            return false;
        }

        for (Offer offer : this.offerList) {
            if (offer.getId() == offerId) return true;
        }

        return false;
    }

    /**
     * Returns the index of the first offer with the id, or null when none matches. For ids [7, 9,
     * 7], asking for 7 gives 0.
     */
    public final Integer getOfferPosition(int offerId) {
        if (this.offerList.size() == 0) {
            return null;
        }

        int size = this.offerList.size();

        for (int i = 0; i < size; i += 1) {
            if (this.offerList.get(i).getId() == offerId) return i;
        }

        return null;
    }

    /**
     * Needs both conditions. A seeded one-offer list is final and qualifies, but a TOP provider
     * holding one offer with isDataFinal false does not.
     */
    public final boolean isSingleOffer() {
        return (isDataFinal
                && this.offerList.size() == 1);
    }

    /**
     * Wraps this provider and the client in an OffersConsumer whose third argument is 0.
     * catchUpWithOffers differs only in passing 1.
     */
    public final xe.a_2 getMoreOffers(final ApiClient apiClient) {
        return new He.b_2(0, new OffersConsumer(this, apiClient, 0));
    }

    public final xe.a_2 catchUpWithOffers(final ApiClient apiClient) {
        return new He.b_2(0, new OffersConsumer(this, apiClient, 1));
    }

    /**
     * Fetches the next page for the provider's source and appends it. Each request goes through an
     * APIClient cast and await(), and every path ends with one call on the emitter.
     */
    static void runGetMoreOffers(
            final OffersProvider provider,
            final ApiClient apiClient,
            final He.a_2 emitter
    ) {
        // Both skip cases end with the same emitter.b() call as a successful fetch. The flag set
        // just after this guard makes a second call return here while the first one is still
        // waiting on await().
        if (provider.isDataFinal || provider.isCurrentlyFetchingData) {
            emitter.b();
            return;
        }

        /** Page safely guarded against duplicates */
        provider.isCurrentlyFetchingData = true;

        // With an empty list the offset is just the skipped count. Otherwise it is list size plus
        // skipped count. For example, 20 offers and 3 skipped results ask from offset 23.
        int offsetToUse = provider.skippedResultsCount;

        if (provider.offerList.size() != 0) {
            // We already have some results
            offsetToUse = provider.offerList.size() + provider.skippedResultsCount;
        }

        // There is no default branch here, so an unknown source gets no request and no emitter
        // call.
        switch (provider.originalSource) {
            // A single-offer provider has nothing further to load, so this fails through emitter.e
            // instead of requesting.
            case SOURCE_OFFERS_SINGLE: {
                RuntimeException tearDown403 = new RuntimeException(EX_SINGLE_OFFER);
                emitter.e(tearDown403);
                return;
            }
            case SOURCE_OFFERS_TOP: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_REMINDER_LIST_OFFERS);
                    }

                    // The cast sits inside the try, so an ApiClient that is not an APIClient is
                    // caught and reported like a failed request.
                    final ResultsContainer container = ((APIClient) apiClient).getTopOffers(
                            provider.pageSize, offsetToUse
                    ).await();

                    // Cleared before the results are handled, so a later call can page again. The
                    // catch clears it as well, so failures do not leave the guard stuck.
                    provider.isCurrentlyFetchingData = false;
                    // Added whether or not results came back, which moves the next offset past
                    // items the server skipped.
                    provider.skippedResultsCount += container.getSkippedResults();

                    // With null results the list and isDataFinal stay as they were, so the next
                    // call asks again from an offset that only the skipped count has moved.
                    if (container.getResults() != null) {
                        provider.offerList.addAll(container.getResults());

                        // A full page means more may exist. For example, with pageSize 20, 20
                        // results keep paging open and 7 results mark the data final.
                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
            // Shopping list offers are never paged. The constructor marks this source final, so
            // the guard above normally returns before this point.
            case SOURCE_OFFERS_SHOPPING_LIST:
                RuntimeException tearDown403 = new RuntimeException(EX_REMINDER_LIST_OFFERS);
                emitter.e(tearDown403);
                return;
            // Same flow as TOP, but it also needs an advertiser and passes the advertiser id after
            // the page size and offset.
            case SOURCE_OFFERS_ADVERTISER: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.advertiser == null) {
                        throw new RuntimeException(EX_ADVERTISER_NOT_SET);
                    }

                    final ResultsContainer container = ((APIClient) apiClient).getAdvertiserOffers(
                            provider.pageSize, offsetToUse, provider.advertiser.getId()
                    ).await();

                    provider.isCurrentlyFetchingData = false;
                    provider.skippedResultsCount += container.getSkippedResults();

                    if (container.getResults() != null) {
                        provider.offerList.addAll(container.getResults());

                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
            // Same flow, but it needs a search subscription, and the subscription id goes first,
            // before the page size and offset.
            case SOURCE_OFFERS_SEARCH_SUBSCRIPTION: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.searchSubscription == null) {
                        throw new RuntimeException(EX_SEARCH_SUBSCRIPTION_NOT_SET);
                    }

                    final ResultsContainer container = ((APIClient) apiClient).getSearchSubscriptionOffers(
                            provider.searchSubscription.getId(), provider.pageSize, offsetToUse
                    ).await();

                    provider.isCurrentlyFetchingData = false;
                    provider.skippedResultsCount += container.getSkippedResults();

                    if (container.getResults() != null) {
                        provider.offerList.addAll(container.getResults());

                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
            // Needs search parameters and sends their terms and filter set along with the paging
            // values.
            case SOURCE_OFFERS_SEARCH: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.searchParametersInput == null) {
                        throw new RuntimeException(EX_SEARCH_PARAMETERS_NOT_SET);
                    }

                    final SearchResultsContainer container = ((APIClient) apiClient).searchOffers(
                            provider.pageSize, offsetToUse,
                            provider.searchParametersInput.getTerms(),
                            provider.searchParametersInput.getFiltersSet()
                    ).await();

                    provider.isCurrentlyFetchingData = false;

                    // Empty or null results leave the list unchanged. Unlike the other branches,
                    // null results here still mark the data final, because the page-size check
                    // below treats null as a short page.
                    if (container.getResults() != null && !container.getResults().isEmpty()) {
                        provider.offerList.addAll(container.getResults());
                    }

                    provider.skippedResultsCount += container.getSkippedResults();

                    if (container.getResults() != null && container.getResults().size() >= provider.pageSize) {
                        provider.isDataFinal = false;
                    } else {
                        provider.isDataFinal = true;
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
            // Needs an advertiser. The request is built through buildRequest with a
            // LeafletFlightOffersRequest, and the literals 2, false and true are passed as they
            // stand.
            case SOURCE_ADVERTISER_FLIGHT_COLLECTION: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.advertiser == null) {
                        throw new RuntimeException(EX_ADVERTISER_NOT_SET);
                    }

                    final ResultsContainer container = ((APIClient) apiClient).buildRequest(
                            2, false, new LeafletFlightOffersRequest(
                                            (APIClient) apiClient,
                                    provider.advertiser.getId(),
                                    provider.pageSize,
                                    offsetToUse, true
                            )
                    ).await();

                    provider.isCurrentlyFetchingData = false;
                    provider.skippedResultsCount += container.getSkippedResults();

                    if (container.getResults() != null) {
                        provider.offerList.addAll(container.getResults());

                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
            // Same flow as ADVERTISER, keyed by the store id instead of the advertiser id.
            case SOURCE_OFFERS_STORE: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.store == null) {
                        throw new RuntimeException(EX_STORE_NOT_SET);
                    }

                    final ResultsContainer container = ((APIClient) apiClient).getStoreOffers(
                            provider.pageSize, offsetToUse, provider.store.getId()
                    ).await();

                    provider.isCurrentlyFetchingData = false;
                    provider.skippedResultsCount += container.getSkippedResults();

                    if (container.getResults() != null) {
                        provider.offerList.addAll(container.getResults());

                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    provider.isCurrentlyFetchingData = false;
                    emitter.e(tearDown);
                }
            } break;
        }
    }

    /**
     * Pages from offset 0 and appends each page to offerList until the page with initTargetOfferId
     * arrives, a page comes back null or empty, or, with no target set, after one page. Failures
     * in the paging branches go to emitter.c; the fixed-refusal and default cases use emitter.e.
     */
    static void runCatchUpWithOffers(
            final OffersProvider provider,
            final ApiClient apiClient,
            final He.a_2 emitter
    ) {
        switch (provider.originalSource) {
            case SOURCE_OFFERS_SINGLE: {
                RuntimeException tearDown403 = new RuntimeException(EX_SINGLE_OFFER);
                emitter.e(tearDown403);
                return;
            }
            // The loops in the TOP, ADVERTISER, SEARCH_SUBSCRIPTION, FLIGHT_COLLECTION and STORE
            // branches differ only in the request they make. SEARCH differs in how it appends
            // offers.
            case SOURCE_OFFERS_TOP: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    // Starts at zero no matter what skippedResultsCount or offerList already hold.
                    // Fetched pages are appended after the current contents, because this method
                    // does not clear the list.
                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final ResultsContainer<Offer> container = ((APIClient) apiClient).getTopOffers(
                                provider.pageSize, offsetToUse
                        ).await();

                        // Accumulates across every page of the loop, so three pages that each skip
                        // 2 results add 6.
                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults() != null) {
                            provider.offerList.addAll(container.getResults());

                            // Reflects only the most recent page. A short page sets it true but
                            // does not end the loop by itself.
                            if (container.getResults().size() >= provider.pageSize) {
                                provider.isDataFinal = false;
                            } else {
                                provider.isDataFinal = true;
                            }

                            // With no target, one page is enough. The continue jumps to the loop
                            // test, which is now false, so the offset increment below is skipped.
                            if (provider.initTargetOfferId == null) {
                                notReachedTargetOfferId = false;
                                continue;
                            }

                            // Scans the whole page even after a match. The flag only ever goes
                            // false here, so a later offer cannot undo a match.
                            for (Offer offer : container.getResults()) {
                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        // Advances by the page size, not by how many results arrived. For example,
                        // with pageSize 10 and the target on the third page, the requests go to
                        // offsets 0, 10 and 20, and 30 offers are appended.
                        offsetToUse += provider.pageSize;

                        // The only exit when the target never appears. A short page without the
                        // target leads to one more request, and the loop stops once a page comes
                        // back null or empty.
                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    // Reported through c, while the runGetMoreOffers branches report failures
                    // through e.
                    emitter.c(tearDown);
                }
            } break;
            case SOURCE_OFFERS_SHOPPING_LIST: {
                RuntimeException tearDown403 = new RuntimeException(EX_REMINDER_LIST_OFFERS);
                emitter.e(tearDown403);
                return;
            }
            // Same loop as TOP, also requiring an advertiser. The id is passed after the page size
            // and offset.
            case SOURCE_OFFERS_ADVERTISER: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.advertiser == null) {
                        throw new RuntimeException(EX_ADVERTISER_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final ResultsContainer<Offer> container = ((APIClient) apiClient).getAdvertiserOffers(
                                provider.pageSize,
                                offsetToUse,
                                provider.advertiser.getId()
                        ).await();

                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults() != null) {
                            provider.offerList.addAll(container.getResults());

                            if (container.getResults().size() >= provider.pageSize) {
                                provider.isDataFinal = false;
                            } else {
                                provider.isDataFinal = true;
                            }

                            if (provider.initTargetOfferId == null) {
                                notReachedTargetOfferId = false;
                                continue;
                            }

                            for (Offer offer : container.getResults()) {
                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        offsetToUse += provider.pageSize;

                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    emitter.c(tearDown);
                }
            } break;
            // Same loop, also requiring a subscription, whose id is the first request argument.
            case SOURCE_OFFERS_SEARCH_SUBSCRIPTION: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.searchSubscription == null) {
                        throw new RuntimeException(EX_SEARCH_SUBSCRIPTION_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final ResultsContainer<Offer> container = ((APIClient) apiClient).getSearchSubscriptionOffers(
                                provider.searchSubscription.getId(),
                                provider.pageSize,
                                offsetToUse
                        ).await();

                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults() != null) {
                            provider.offerList.addAll(container.getResults());

                            if (container.getResults().size() >= provider.pageSize) {
                                provider.isDataFinal = false;
                            } else {
                                provider.isDataFinal = true;
                            }

                            if (provider.initTargetOfferId == null) {
                                notReachedTargetOfferId = false;
                                continue;
                            }

                            for (Offer offer : container.getResults()) {
                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        offsetToUse += provider.pageSize;

                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    emitter.c(tearDown);
                }
            } break;
            // Unlike the other catch-up branches, this one reads getResults().size() before its
            // null checks. When a target is set it appends offers one at a time, but it still
            // appends the rest of the page after the match.
            case SOURCE_OFFERS_SEARCH: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.searchParametersInput == null) {
                        throw new RuntimeException(EX_SEARCH_PARAMETERS_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final SearchResultsContainer<Offer, ?> container = ((APIClient) apiClient).searchOffers(
                                provider.pageSize,
                                offsetToUse,
                                provider.searchParametersInput.getTerms(),
                                provider.searchParametersInput.getFiltersSet()
                        ).await();

                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults().size() >= provider.pageSize) {
                            provider.isDataFinal = false;
                        } else {
                            provider.isDataFinal = true;
                        }

                        // With no target, the whole first page is appended and the loop ends after
                        // the offset increment and empty check below, because there is no continue
                        // here.
                        if (provider.initTargetOfferId == null) {
                            provider.offerList.addAll(container.getResults());
                            notReachedTargetOfferId = false;
                        } else if (container.getResults() != null) {
                            for (Offer offer : container.getResults()) {
                                provider.offerList.add(offer);

                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        offsetToUse += provider.pageSize;

                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    emitter.c(tearDown);
                }
            } break;
            // Same loop as ADVERTISER, but each page comes from buildRequest with a
            // LeafletFlightOffersRequest built from the advertiser id, page size and current
            // offset.
            case SOURCE_ADVERTISER_FLIGHT_COLLECTION: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.advertiser == null) {
                        throw new RuntimeException(EX_ADVERTISER_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final ResultsContainer<Offer> container = ((APIClient) apiClient).buildRequest(
                                2, false, new LeafletFlightOffersRequest(
                                        (APIClient) apiClient,
                                        provider.advertiser.getId(),
                                        provider.pageSize,
                                        offsetToUse, true
                                )
                        ).await();

                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults() != null) {
                            provider.offerList.addAll(container.getResults());

                            if (container.getResults().size() >= provider.pageSize) {
                                provider.isDataFinal = false;
                            } else {
                                provider.isDataFinal = true;
                            }

                            if (provider.initTargetOfferId == null) {
                                notReachedTargetOfferId = false;
                                continue;
                            }

                            for (Offer offer : container.getResults()) {
                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        offsetToUse += provider.pageSize;

                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    emitter.c(tearDown);
                }
            } break;
            // Same loop, keyed by the store id.
            case SOURCE_OFFERS_STORE: {
                try {
                    if (provider.pageSize == null) {
                        throw new RuntimeException(EX_PAGE_SIZE_NOT_SET);
                    }

                    if (provider.store == null) {
                        throw new RuntimeException(EX_STORE_NOT_SET);
                    }

                    boolean notReachedTargetOfferId = true;

                    int offsetToUse = 0;

                    while (notReachedTargetOfferId) {
                        final ResultsContainer<Offer> container = ((APIClient) apiClient).getStoreOffers(
                                provider.pageSize,
                                offsetToUse,
                                provider.store.getId()
                        ).await();

                        provider.skippedResultsCount += container.getSkippedResults();

                        if (container.getResults() != null) {
                            provider.offerList.addAll(container.getResults());

                            if (container.getResults().size() >= provider.pageSize) {
                                provider.isDataFinal = false;
                            } else {
                                provider.isDataFinal = true;
                            }

                            if (provider.initTargetOfferId == null) {
                                notReachedTargetOfferId = false;
                                continue;
                            }

                            for (Offer offer : container.getResults()) {
                                if (offer.getId() == provider.initTargetOfferId) {
                                    notReachedTargetOfferId = false;
                                }
                            }
                        }

                        offsetToUse += provider.pageSize;

                        if (container.getResults() == null
                                || container.getResults().size() == 0) {
                            notReachedTargetOfferId = false;
                        }
                    }

                    emitter.b();
                } catch (Exception tearDown) {
                    emitter.c(tearDown);
                }
            } break;
            // Any source outside the eight constants fails with EX_PAGING_DEFAULT.
            default: {
                RuntimeException tearDown401 = new RuntimeException(EX_PAGING_DEFAULT);
                emitter.e(tearDown401);
                return;
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is a contract with Creator.createFromParcel. Adding, removing or reordering
     * a write without the matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.originalSource);
        out.writeInt(this.isDataFinal ? 1 : 0);

        // The count goes first so the reader knows how many offers follow before the advertiser
        // marker.
        int size = this.offerList.size();
        out.writeInt(size);
        for (final Offer offer : this.offerList) {
            offer.writeToParcel(out, flags);
        }

        // Each nullable object is written as a 0 marker alone, or as a 1 marker followed by the
        // object's own parcel form.
        if (this.advertiser == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.advertiser.writeToParcel(out, flags);
        }

        if (this.store == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.store.writeToParcel(out, flags);
        }

        if (this.searchSubscription == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.searchSubscription.writeToParcel(out, flags);
        }

        // For this field, Creator expects a nonzero marker followed by the int value.
        if (this.initTargetOfferId == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, this.initTargetOfferId);
        }

        if (this.pageSize == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, this.pageSize);
        }

        // Written so the layout stays fixed, but Creator reads and discards it.
        out.writeInt(this.isCurrentlyFetchingData ? 1 : 0);

        if (this.searchParametersInput == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.searchParametersInput.writeToParcel(out, flags);
        }

        // Last field. Creator reads it just before constructing the provider.
        out.writeInt(this.skippedResultsCount);
    }

    /**
     * Annotation with SOURCE retention and no members, so it carries nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOffersDef {}

    public static final class Companion {

        /**
         *
         * @param offersProvider the offers provider
         * @return zipped serialized bytes, or null if anything goes wrong
         */
        public final byte[] toSerializedZip(final OffersProvider offersProvider) {
            // A new Gson is built on every call. toJson sits outside the try, so a Gson failure
            // propagates to the caller, and only a deflate failure produces null.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.enableComplexMapKeySerialization();
            final Gson serializationGson = gsonBuilder.create();

            // Gson reads all the instance fields reflectively, including isCurrentlyFetchingData
            // and the full offer list.
            final String json = serializationGson.toJson(offersProvider);

            try {
                return AppUtilsKt.deflateString(json);
            } catch (Exception any) {
                any.printStackTrace();
                return null;
            }
        }

        /**
         *
         * @param serializedZip zipped serialized bytes
         * @return offers provider or null if anything goes wrong
         */
        public final OffersProvider fromSerializedZip(final byte[] serializedZip) {
            // Configured the same way as toSerializedZip, so JSON produced there is read back here
            // with matching settings.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.enableComplexMapKeySerialization();
            final Gson serializationGson = gsonBuilder.create();

            OffersProvider provider = null;

            try {
                final String json = AppUtilsKt.inflateBytes(serializedZip);

                // OffersProvider has no no-argument constructor, so Gson creates the object
                // without running any constructor. The originalSource switch therefore does not
                // run, and isDataFinal keeps its stored value.
                provider = serializationGson.fromJson(json, OffersProvider.class);
                // A request that was running when the provider was written does not carry over.
                if (provider != null) {
                    provider.isCurrentlyFetchingData = false;
                }
            } catch (Exception any) {
                // Inflate or parse failures are printed and swallowed, so the method returns null
                // instead of throwing.
                any.printStackTrace();
            }

            return provider;
        }

        /**
         * Keeps the source, advertiser, store, subscription, target id, page size, skipped count
         * and search parameters, but empties the list and restores the source type's starting
         * isDataFinal. For example, a finished TOP provider with 60 offers becomes an empty
         * provider with isDataFinal false, so paging can start over.
         */
        public final OffersProvider toSkeletonProvider(
                final OffersProvider offersProvider
        ) {
            // The copy constructor gives the skeleton its own list, so clearing it below leaves
            // the original provider's offers untouched.
            final OffersProvider skeletonProvider = new OffersProvider(offersProvider);
            skeletonProvider.getOfferList().clear();
            // A throwaway provider built for the same source is used only to read the
            // constructor's default flag for that source.
            skeletonProvider.setDataFinal(
                    new OffersProvider(offersProvider.getOriginalSource()).isDataFinal());

            return skeletonProvider;
        }

        /**
         * Private so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}

/*
 * Loads an advertiser's flights page by page and keeps the accumulated list in memory. A caller
 * builds it with a source constant, configures it through the with- methods, optionally seeds it
 * with a first page, then calls getMoreFlights repeatedly; each call requests the next page at an
 * offset derived from the list size and the skipped count, appends the results and marks the data
 * final once a page comes back short. Two flags guard this loop: isDataFinal stops further
 * requests and mIsCurrentlyFetchingData drops calls made while a request is in flight. Only the
 * advertiser source issues requests.
 */
package com.velvalix.app.provider;

import Le.d_2;

import client.ApiClient;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiQueryTask;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xe.r_2;

public final class FlightsProvider {
    /**
     * Source values for the constructor; any other value leaves isDataFinal null, and
     * getMoreFlights then throws at its null check unless withDataFinal sets it first.
     */
    public static final int SOURCE_FLIGHTS_FOR_ADVERTISER = 2;
    public static final int SOURCE_FLIGHTS_FOR_INDUSTRY = 1;
    public static final Companion Companion = new Companion(null);
    private String advertiserId;
    private Integer mIndustryId;
    private final int mOriginalSource;
    private Integer mPageSize;
    /**
     * Running count of results the server skipped, added to the list size to form the next request
     * offset.
     */
    private int mSkippedResultsCount;
    private Boolean isDataFinal;
    private List<LeafletRepresentation> mFlightList;
    private boolean mIsCurrentlyFetchingData;

    /**
     * Source-retained marker for the two source constants; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceFlightsDef {
    }

    /**
     * Industry sources start final, so getMoreFlights never loads for them; advertiser sources
     * start open.
     */
    public FlightsProvider(int mOriginalSource) {
        this.mOriginalSource = mOriginalSource;
        this.mFlightList = new ArrayList<>();
        if (mOriginalSource != 1) {
            if (mOriginalSource != 2) {
                return;
            }
            this.isDataFinal = false;
            return;
        }
        this.isDataFinal = true;
    }

    /**
     * Static wrappers that run the given function on p1 after a non-null check; the function's
     * return value is dropped.
     */
    public static void invokeConsumer(Function1 tmp0, Object p1) {
        notifyConsumer(tmp0, p1);
    }

    public static void invokeSubscriber(Function1 tmp0, Object p1) {
        notifySubscriber(tmp0, p1);
    }

    private static final void notifySubscriber(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private static final void notifyConsumer(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    public final List<LeafletRepresentation> getFlightList() {
        return this.mFlightList;
    }

    public final void getMoreFlights(final ApiClient apiClient, final Function0 onDone) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Boolean isDataFinal = this.isDataFinal;
        Intrinsics.checkNotNull(isDataFinal);
        if (isDataFinal) {
            return;
        }
        boolean z = this.mIsCurrentlyFetchingData;
        if (z) {
            return;
        }
        this.mIsCurrentlyFetchingData = true;
        // The offset counts flights already held plus those skipped, e.g. 20 flights and 3 skipped
        // give 23; with an empty list both branches give the skipped count alone.
        final int skippedResults = this.mFlightList.size() > 0 ? this.mFlightList.size() + this.mSkippedResultsCount : this.mSkippedResultsCount;
        final int originalSource = this.mOriginalSource;
        // The industry source has nothing to fetch, so the flag is cleared again and onDone runs
        // synchronously.
        if (originalSource == 1) {
            this.mIsCurrentlyFetchingData = false;
            if (onDone != null) {
                onDone.invoke();
                return;
            }
            return;
        } else if (originalSource != 2) {
            return;
        } else {
            // Page size and advertiser id must both be configured before the first advertiser
            // load, or a RuntimeException is thrown.
            if (this.mPageSize == null) {
                throw new RuntimeException("Page size not set");
            }
            if (this.advertiserId == null) {
                throw new RuntimeException("Advertiser id not set");
            }
            // The client passed in must be an APIClient, otherwise this cast throws
            // ClassCastException.
            final APIClient aPIClient = (APIClient) apiClient;
            final String str = this.advertiserId;
            Intrinsics.checkNotNull(str);
            final Integer num = this.mPageSize;
            Intrinsics.checkNotNull(num);

            // Load on the io scheduler, deliver the results on the main scheduler
            Le.b_2 request = aPIClient.createRequest(2, false, new ApiQueryTask(str, aPIClient, num, skippedResults, 0));
            ResultMapper resultMapper = new ResultMapper(new ResultsPostProcessor(aPIClient, 4), 27);
            d_2 subscribedOn = new Le.f_2(request, resultMapper, 0).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            r_2 observedOn = new d_2(subscribedOn, 2, mainScheduler);

            Function1 onSuccess = new Function1() {
                @Override
                public Object invoke(Object o) {
                    invoke((ResultsContainer<Flight>) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(ResultsContainer<Flight> resultsContainer) {
                    // Clearing the flag before onDone runs lets onDone start the next page
                    // straight away.
                    FlightsProvider.this.mIsCurrentlyFetchingData = false;
                    FlightsProvider flightsProvider = FlightsProvider.this;
                    // The server-reported skipped count accumulates, so later offsets move past
                    // both kept and skipped flights.
                    flightsProvider.mSkippedResultsCount = flightsProvider.mSkippedResultsCount + resultsContainer.getSkippedResults();
                    if (resultsContainer.getResults() != null) {
                        FlightsProvider.this.getFlightList().addAll((Collection) resultsContainer.getResults());
                        // A short page marks the end: with page size 20, a page of 12 flights sets
                        // the final flag, while a full 20 leaves it open; a null result list
                        // leaves both the list and the flag unchanged.
                        FlightsProvider.this.setDataFinal(resultsContainer.getResults().size() < FlightsProvider.this.mPageSize.intValue());
                    }
                    Function0 onDone2 = onDone;
                    if (onDone2 != null) {
                        onDone2.invoke();
                    }
                }
            };
            Function1 onError = new Function1() {
                @Override
                public Object invoke(Object o) {
                    invoke((Throwable) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable th) {
                    // On error, the fetching flag is cleared so a later call may retry, the error
                    // is logged, and onDone is called so the caller knows the load ended.
                    FlightsProvider.this.mIsCurrentlyFetchingData = false;
                    d2.d_2 logger = ch.a_2.a;
                    String message = th.toString();
                    logger.getClass();
                    d2.d_2.s(new Object[]{message});
                    Function0 onDone2 = onDone;
                    if (onDone2 != null) {
                        onDone2.invoke();
                    }
                }
            };
            // Subscribing starts the request; its outcome reaches onSuccess or onError, and each
            // of them ends by calling onDone.
            observedOn.e(new Ge.b_2(new ConsumerAdapter(0, onSuccess), 1, new ConsumerAdapter(1, onError)));


        }
    }

    /**
     * Throws through the Kotlin null check if no page size has been set.
     */
    public final int getPageSize() {
        Integer num = this.mPageSize;
        Intrinsics.checkNotNull(num);
        return num.intValue();
    }

    /**
     * Linear scan of the loaded list, comparing ids.
     */
    public final boolean hasFlightInList(int id) {
        for (LeafletRepresentation next : this.mFlightList) {
            if (next.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public final Boolean isDataFinal() {
        return this.isDataFinal;
    }

    public final void setDataFinal(Boolean isFinal) {
        this.isDataFinal = isFinal;
    }

    public final void setIndustryId(Integer industryId) {
        this.mIndustryId = industryId;
    }

    public final void setPageSize(int pageSize) {
        this.mPageSize = Integer.valueOf(pageSize);
    }

    public final FlightsProvider withAdvertiserId(String advertiserId) {
        Intrinsics.checkNotNullParameter(advertiserId, "advertiserId");
        this.advertiserId = advertiserId;
        return this;
    }

    public final FlightsProvider withDataFinal(Boolean isFinal) {
        this.isDataFinal = isFinal;
        return this;
    }

    public final FlightsProvider withIndustryId(Integer industryId) {
        setIndustryId(industryId);
        return this;
    }

    public final FlightsProvider withPageSize(int pageSize) {
        setPageSize(pageSize);
        return this;
    }

    /**
     * Appends the flights and replaces, rather than adds to, the skipped count. The list becomes
     * final when it then holds exactly one flight, or when a page size is already set and the list
     * is shorter than it, e.g. 15 flights with page size 20, so set the page size before seeding
     * or the second check is skipped.
     */
    public final FlightsProvider withSeedData(List<? extends LeafletRepresentation> flights, int skippedResults) {
        Intrinsics.checkNotNullParameter(flights, "flights");
        this.mFlightList.addAll((Collection) flights);
        this.mSkippedResultsCount = skippedResults;
        if (this.mFlightList.size() == 1) {
            this.isDataFinal = true;
        }
        if (this.mPageSize != null) {
            int size = this.mFlightList.size();
            Integer num = this.mPageSize;
            Intrinsics.checkNotNull(num);
            if (size < num.intValue()) {
                this.isDataFinal = true;
            }
        }
        return this;
    }

    /**
     * Empty holder whose only members are its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

/*
 * Adapts several callback and combiner interfaces onto one class that holds a variant and a
 * target. accept forwards a single value to the callback stored in target, choosing the cast by
 * variant. c combines three results through a FeedCombiner. l runs an ErrorCallback for a
 * LegalContentPresenter through Navigator.runWithProgressDialog, and a merges four industry feed
 * results into a FeedResultsHolder. Each method casts target to its own type, so the target must
 * suit the method the caller invokes.
 */
package app.presenter2;

import app.callbacks.BranchedLambda;
import app.combine.FeedCombiner;
import app.integration.ErrorCallback;
import app.navigation.Navigator;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MultiCallback2 implements Ce.c_2, Ce.e_2, fa.g_2, Ce.d_2 {
    /**
     * Read only by accept; c, l and a ignore it and cast target directly.
     */
    public final int variant;
    public final Object target;

    public MultiCallback2(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Variants without a case, such as 9, 11 or anything above 27, reach the default branch
        // and cast target to LeafletIndustryHandler.
        switch (this.variant) {
            case 0:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 1:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 2:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 3:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 4:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 5:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 6:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 7:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 8:
                ((HomeErrorHandler) this.target).invoke(obj);
                return;
            // 12 and 21 share the ErrorCallback branch, in the same way that 17 and 18 share the
            // promo code branch below.
            case 12:
            case 21:
                ((ErrorCallback) this.target).invoke(obj);
                return;
            case 10:
                ((HomeLoadLambda) this.target).invoke(obj);
                return;
            case 13:
                ((IndustryFiltersCallback) this.target).invoke(obj);
                return;
            case 14:
                ((IndustryFiltersCallback) this.target).invoke(obj);
                return;
            case 15:
                ((IndustryFilterCallback) this.target).invoke(obj);
                return;
            case 16:
                ((IndustryFilterCallback) this.target).invoke(obj);
                return;
            case 17:
            case 18:
                ((InviteFriendsPromoCodeCallback) this.target).invoke(obj);
                return;
            case 19:
                ((BranchedLambda) this.target).invoke(obj);
                return;
            case 20:
                ((InviteFriendsPromoCodeCallback) this.target).invoke(obj);
                return;
            case 22:
                ((ShoppingListActionLambda) this.target).invoke(obj);
                return;
            case 23:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 24:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 25:
                ((LeafletIdCallback) this.target).invoke(obj);
                return;
            case 26:
                ((LeafletIndustryHandler) this.target).invoke(obj);
                return;
            case 27:
                ((LeafletIndustryHandler) this.target).invoke(obj);
                return;
            default:
                ((LeafletIndustryHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public final Object c(Object p0, Object p1, Object p2) {
        // All three inputs must be non-null, and the combined value is cast to
        // IndustryFeedsResult.
        FeedCombiner feedCombiner = (FeedCombiner) this.target;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return (IndustryFeedsResult) feedCombiner.combine(p0, p1, p2);
    }

    @Override
    public final void l() {
        // The presenter's view is passed on without a null check, together with a new
        // ErrorCallback for this presenter.
        LegalContentPresenter this$0 = (LegalContentPresenter) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Navigator navigator = this$0.navigator;
        Object obj = this$0.view;
        ErrorCallback errorCallback = new ErrorCallback(15, this$0);
        navigator.getClass();
        Navigator.runWithProgressDialog(errorCallback, obj);
    }

    @Override
    public final Object a(Object p0, Object p1, Object p2, Object p3) {
        // The four inputs are unpacked in a fixed order: flights by industry, campaigns by
        // industry, continued top offers, and the advertiser flight collection.
        CaptureFunction captureFunction = (CaptureFunction) this.target;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        captureFunction.getClass();
        List flightsByIndustryData = (List) p0;
        List campaignListByIndustryData = (List) p1;
        ResultsContainer topOffersContinuedData = (ResultsContainer) p2;
        ResultsContainer advertiserFlightCollectionData = (ResultsContainer) p3;
        Intrinsics.checkNotNullParameter(flightsByIndustryData, "flightsByIndustryData");
        Intrinsics.checkNotNullParameter(campaignListByIndustryData, "campaignListByIndustryData");
        Intrinsics.checkNotNullParameter(topOffersContinuedData, "topOffersContinuedData");
        Intrinsics.checkNotNullParameter(advertiserFlightCollectionData, "advertiserFlightCollectionData");
        // ids of the collections already shown at the top, left out of the industry lists
        ArrayList list = new ArrayList<>();
        // A count above items.size() is capped at the size. A negative count makes subList throw.
        // The exception is swallowed and no ids are collected. For example, count 5 with 3 items
        // takes all 3.
        try {
            ArrayList items = captureFunction.thirdList;
            if (items != null) {
                List topItems = items.subList(0, Math.min(captureFunction.index, items.size()));
                if (topItems != null) {
                    for (AdCollection adCollection : (List<AdCollection>) topItems) {
                        list.add(Integer.valueOf(adCollection.getId()));
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Each industry's non-null collection list is passed to mf.p_2.p with an
        // AdCollectionFilter over the collected ids. Industries with a null list are skipped.
        for (AdCollectionsForIndustry adCollectionsForIndustry : (List<AdCollectionsForIndustry>) campaignListByIndustryData) {
            List<AdCollection> adCollections = adCollectionsForIndustry.getAdCollections();
            if (adCollections != null) {
                mf.p_2.p(adCollections, new AdCollectionFilter(0, list));
            }
        }
        // The holder combines the fresh results with firstList and secondList from
        // captureFunction. topOffers and skippedTopOffers both come from the continued top offers
        // container.
        FeedResultsHolder feedResultsHolder = new FeedResultsHolder();
        feedResultsHolder.flightsByIndustry = flightsByIndustryData;
        feedResultsHolder.campaignListByIndustry = campaignListByIndustryData;
        feedResultsHolder.topOffers = topOffersContinuedData.getResults();
        feedResultsHolder.skippedTopOffers = topOffersContinuedData.getSkippedResults();
        feedResultsHolder.firstList = captureFunction.firstList;
        feedResultsHolder.secondList = captureFunction.secondList;
        feedResultsHolder.advertiserFlightCollection = advertiserFlightCollectionData;
        return feedResultsHolder;
    }
}

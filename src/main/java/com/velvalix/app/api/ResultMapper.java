/*
 * Adapts a Kotlin single-argument lambda to an RxJava Function so it can be passed to operators
 * such as map, with kind choosing how the stored target is cast and what type its result is
 * checked against. apply rejects a null input, invokes the target on it and returns the result
 * unchanged; the casts add only runtime type checks. The kind passed to the constructor must match
 * the target's class: kind 8 and any value outside 0 to 28 expect a Function1, 17 expects a
 * FeedLoadLambda, and all others a ResultsPostProcessor.
 */
package com.velvalix.app.api;

import app.automation.FeedLoadLambda;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.Store;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Selects the switch branch in apply; it is fixed at construction, so one instance always maps
     * the same way.
     */
    public final int kind;
    /**
     * Held as the common Lambda base and cast in each branch, so a target whose class does not fit
     * kind fails with ClassCastException on the first apply, not at construction.
     */
    public final kotlin.jvm.internal.Lambda target;

    /**
     * Argument order is target first, then kind; nothing here checks that the two fit together.
     */
    public ResultMapper(kotlin.jvm.internal.Lambda lambdaBase, int i) {
        this.kind = i;
        this.target = lambdaBase;
    }

    @Override
    public final Object apply(Object obj) {
        ResultsPostProcessor resultsPostProcessor;
        kotlin.jvm.functions.Function1 responseConverter;
        FeedLoadLambda feedLoadLambda;
        // Every branch casts target before the null check on obj, so a mismatched target fails
        // with ClassCastException even for a null input, while a fitting target given a null obj
        // throws from checkNotNullParameter without being invoked.
        switch (this.kind) {
            // Kinds 0, 2, 6 and 14 all require the result to be a Leaflet; a result of any other
            // class throws ClassCastException instead of reaching the stream.
            case 0:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Leaflet) resultsPostProcessor.invoke(obj);
            // Kind 1 is the only branch that checks for an Offer.
            case 1:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Offer) resultsPostProcessor.invoke(obj);
            case 2:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Leaflet) resultsPostProcessor.invoke(obj);
            // The ResultsContainer casts here and in the other container branches are raw, so the
            // element type inside the container is not checked.
            case 3:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 4:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 5:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 6:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Leaflet) resultsPostProcessor.invoke(obj);
            case 7:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            // Kind 8 calls a plain Function1 rather than a ResultsPostProcessor and expects
            // RetailerFeedOfferDetails back.
            case 8:
                responseConverter = (kotlin.jvm.functions.Function1) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (RetailerFeedOfferDetails) responseConverter.invoke(obj);
            // Kind 9 accepts any List, leaving its elements unchecked.
            case 9:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) resultsPostProcessor.invoke(obj);
            case 10:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 11:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 12:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 13:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 14:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Leaflet) resultsPostProcessor.invoke(obj);
            // Kind 15 expects a Store: new ResultMapper(p, 15).apply(x) returns p.invoke(x) once
            // it has passed the Store cast.
            case 15:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Store) resultsPostProcessor.invoke(obj);
            case 16:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            // Kind 17 is the only branch whose target must be a FeedLoadLambda.
            case 17:
                feedLoadLambda = (FeedLoadLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) feedLoadLambda.invoke(obj);
            case 18:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 19:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 20:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 21:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 22:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            // Kinds 23, 24 and 28 are the only ones expecting an Advertiser, a
            // SearchResultsContainer and a RetailerFeed respectively.
            case 23:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Advertiser) resultsPostProcessor.invoke(obj);
            case 24:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SearchResultsContainer) resultsPostProcessor.invoke(obj);
            case 25:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 26:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 27:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) resultsPostProcessor.invoke(obj);
            case 28:
                resultsPostProcessor = (ResultsPostProcessor) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (RetailerFeed) resultsPostProcessor.invoke(obj);
            // Any kind not listed above, such as 29 or -1, lands here and needs a Function1 target
            // whose result is a ResultsContainer.
            default:
                responseConverter = (kotlin.jvm.functions.Function1) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ResultsContainer) responseConverter.invoke(obj);
        }
    }
}

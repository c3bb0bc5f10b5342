/*
 * Packs many small callbacks into one class, and the kind fixed in the constructor picks what each
 * of its three methods does. accept hands its value to a static function object from ResultsLambda
 * or ResultsHandler, or returns at once for kinds 1, 3, 7 and 8. apply does one of two things: it
 * maps a non-null value through such a function object and casts the result to List or
 * SearchResultsState, or it treats the value as a Throwable and answers with a new empty
 * ArrayList. b joins two non-null values through one of two SearchCombiners objects.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter implements Ce.c_2, Ce.f_2, Ce.b_2 {
    /**
     * Read separately by each of the three switches, so one number can mean different things. Kind
     * 5, for example, is a mapping in apply but falls to the default branch in both accept and b.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Any kind not listed here reaches the default branch and goes to
        // ResultsHandler.logErrorOne. That includes 0, 5, 6, 9, 10, 17 to 21, and 23 upward.
        switch (this.kind) {
            case 1:
                return;
            case 2:
                ResultsLambda.reportErrorEmpty3.invoke(value);
                return;
            case 3:
                return;
            case 4:
                ResultsLambda.reportErrorEmpty4.invoke(value);
                return;
            case 7:
                return;
            case 8:
                return;
            case 11:
                ResultsLambda.logListSize.invoke(value);
                return;
            case 12:
                ResultsLambda.reportErrorEmpty5.invoke(value);
                return;
            case 13:
                ResultsLambda.logListSize2.invoke(value);
                return;
            case 14:
                ResultsLambda.reportErrorEmpty6.invoke(value);
                return;
            case 15:
                ResultsLambda.reportErrorPlain4.invoke(value);
                return;
            case 16:
                ResultsLambda.reportErrorPlain3.invoke(value);
                return;
            case 22:
                ResultsHandler.logErrorTwo.invoke(value);
                return;
            default:
                ResultsHandler.logErrorOne.invoke(value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 9, 18, 25 and 27 share the Throwable branch with every kind not listed here, such
        // as 0 or 22. The value is cast to Throwable first, so a value of another type fails with
        // ClassCastException, while a null value passes the cast and then fails the null check.
        switch (this.kind) {
            case 5:
                ResultsLambda containerResultsOne = ResultsLambda.containerResultsOne;
                Intrinsics.checkNotNullParameter(value, "p0");
                // The function object's result is cast only after the call, so a return of another
                // type surfaces here as ClassCastException rather than inside the function.
                return (List) containerResultsOne.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                // A failure is replaced by a fresh empty list, so the caller gets an ordinary
                // empty result instead of the error. The Throwable is only checked for null and is
                // never read.
                return new ArrayList();
            case 10:
                ResultsLambda buildSearchResults = ResultsLambda.buildSearchResults;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (SearchResultsState) buildSearchResults.invoke(value);
            case 17:
                ResultsLambda containerResultsThree = ResultsLambda.containerResultsThree;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) containerResultsThree.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                return new ArrayList();
            case 19:
                ResultsLambda containerResultsTwo = ResultsLambda.containerResultsTwo;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) containerResultsTwo.invoke(value);
            case 20:
                ResultsLambda containerResultsFour = ResultsLambda.containerResultsFour;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) containerResultsFour.invoke(value);
            case 21:
                ResultsLambda containerResultsFive = ResultsLambda.containerResultsFive;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) containerResultsFive.invoke(value);
            case 24:
                ResultsHandler resultsOne = ResultsHandler.resultsOne;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) resultsOne.invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                return new ArrayList();
            case 26:
                ResultsHandler resultsFour = ResultsHandler.resultsFour;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) resultsFour.invoke(value);
            case 27:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                return new ArrayList();
            case 28:
                ResultsLambda containerResultsSix = ResultsLambda.containerResultsSix;
                Intrinsics.checkNotNullParameter(value, "p0");
                return (List) containerResultsSix.invoke(value);
            default:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                return new ArrayList();
        }
    }

    @Override
    public final Object b(Object value1, Object value2) {
        // Only kind 0 uses searchSubscriptionTermComparator and yields CombinedResults2. Every
        // other kind combines through flightsFeedsCombiner and yields ResultsState, including the
        // kinds that accept and apply use.
        switch (this.kind) {
            case 0:
                SearchCombiners searchSubscriptionTermComparator = SearchCombiners.searchSubscriptionTermComparator;
                // The two arguments are checked in order, so a null first argument is reported as
                // p0 even when the second is also null.
                Intrinsics.checkNotNullParameter(value1, "p0");
                Intrinsics.checkNotNullParameter(value2, "p1");
                return (CombinedResults2) searchSubscriptionTermComparator.invoke(value1, value2);
            default:
                SearchCombiners flightsFeedsCombiner = SearchCombiners.flightsFeedsCombiner;
                Intrinsics.checkNotNullParameter(value1, "p0");
                Intrinsics.checkNotNullParameter(value2, "p1");
                return (ResultsState) flightsFeedsCombiner.invoke(value1, value2);
        }
    }
}

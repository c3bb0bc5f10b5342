/*
 * Collects many small one-argument callbacks in one class, each picked by $kind and exposed as a
 * shared static instance. Kinds 0 to 3 unwrap a ResultsContainer into its results list. Kinds 6, 7
 * and 9 log a size through logPrimary, and kind 11 posts an ErrorEvent on the default EventHub.
 * Kinds 24 and 26 call logWarning. Every other kind, including any value above 28, calls
 * logVerbose with no arguments and returns Unit.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

import app.cache.delegate.DelegatingHolder;
import events.EventHub;
import app.logging.LoggerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultsHandler extends Lambda implements Function1 {
    /**
     * Each instance is created once with arity 1, and kinds 0 to 29 are assigned in declaration
     * order, so resultsOne through resultsFour are kinds 0 to 3.
     */
    public static final ResultsHandler resultsOne = new ResultsHandler(1, 0);
    public static final ResultsHandler resultsTwo = new ResultsHandler(1, 1);
    public static final ResultsHandler resultsThree = new ResultsHandler(1, 2);
    public static final ResultsHandler resultsFour = new ResultsHandler(1, 3);
    /**
     * logErrorOne and logErrorTwo are kinds 4 and 5, which log at verbose level with an empty
     * argument array.
     */
    public static final ResultsHandler logErrorOne = new ResultsHandler(1, 4);
    public static final ResultsHandler logErrorTwo = new ResultsHandler(1, 5);
    /**
     * sizeOne is kind 6, which accepts a null argument and a container whose results are null.
     */
    public static final ResultsHandler sizeOne = new ResultsHandler(1, 6);
    /**
     * sizeTwo is kind 7 and sizeThree (below) is kind 9; both cast the argument straight to a List
     * and log its size.
     */
    public static final ResultsHandler sizeTwo = new ResultsHandler(1, 7);
    /**
     * logErrorThree is kind 8 and logErrorFour is kind 10, both verbose logs that sit among the
     * size loggers.
     */
    public static final ResultsHandler logErrorThree = new ResultsHandler(1, 8);
    public static final ResultsHandler sizeThree = new ResultsHandler(1, 9);
    public static final ResultsHandler logErrorFour = new ResultsHandler(1, 10);
    /**
     * trackCrash is kind 11, the only kind that posts an event instead of logging or unwrapping.
     */
    public static final ResultsHandler trackCrash = new ResultsHandler(1, 11);
    public static final ResultsHandler logErrorFive = new ResultsHandler(1, 12);
    public static final ResultsHandler logErrorSix = new ResultsHandler(1, 13);
    public static final ResultsHandler logErrorSeven = new ResultsHandler(1, 14);
    public static final ResultsHandler logErrorEight = new ResultsHandler(1, 15);
    public static final ResultsHandler logErrorNine = new ResultsHandler(1, 16);
    public static final ResultsHandler logErrorTen = new ResultsHandler(1, 17);
    public static final ResultsHandler logErrorEleven = new ResultsHandler(1, 18);
    public static final ResultsHandler logErrorTwelve = new ResultsHandler(1, 19);
    public static final ResultsHandler logErrorThirteen = new ResultsHandler(1, 20);
    public static final ResultsHandler logErrorFourteen = new ResultsHandler(1, 21);
    public static final ResultsHandler logErrorFifteen = new ResultsHandler(1, 22);
    public static final ResultsHandler logErrorSixteen = new ResultsHandler(1, 23);
    /**
     * logErrorSeventeen (kind 24) and logErrorNineteen (kind 26) are the only instances that log
     * at warning level.
     */
    public static final ResultsHandler logErrorSeventeen = new ResultsHandler(1, 24);
    public static final ResultsHandler logErrorEighteen = new ResultsHandler(1, 25);
    public static final ResultsHandler logErrorNineteen = new ResultsHandler(1, 26);
    public static final ResultsHandler logErrorTwenty = new ResultsHandler(1, 27);
    public static final ResultsHandler logErrorTwentyOne = new ResultsHandler(1, 28);
    /**
     * logErrorTwentyTwo is kind 29, which has no case and falls through to the verbose log after
     * the switch.
     */
    public static final ResultsHandler logErrorTwentyTwo = new ResultsHandler(1, 29);
    /**
     * Selects the branch taken in invoke and is fixed at construction.
     */
    public final int $kind;

    /**
     * The arity goes to Lambda; every static instance here passes 1.
     */
    public ResultsHandler(int arity, int kind) {
        super(arity);
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int size;
        DelegatingHolder countLogger;
        // Each case returns, so none falls through; only kinds without a case reach the code after
        // the switch.
        switch (this.$kind) {
            case 0: {
                // checkNotNullParameter throws on a null container; the list returned is whatever
                // getResults gives, which may itself be null.
                Intrinsics.checkNotNullParameter(p0, "resultsContainer");
                return ((ResultsContainer) p0).getResults();
            }
            case 1: {
                Intrinsics.checkNotNullParameter(p0, "resultsContainer");
                return ((ResultsContainer) p0).getResults();
            }
            case 2: {
                Intrinsics.checkNotNullParameter(p0, "resultsContainer");
                return ((ResultsContainer) p0).getResults();
            }
            case 3: {
                Intrinsics.checkNotNullParameter(p0, "resultsContainer");
                return ((ResultsContainer) p0).getResults();
            }
            case 4: {
                // logger.getClass() throws if LoggerHolder.logger is null; logVerbose itself is
                // static and receives the empty array.
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                // The argument passed to invoke is ignored by every verbose and warning kind.
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 5: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 6: {
                // A null argument logs nothing; a non-null container logs its result count, or -1
                // when results is null, e.g. five results log [5].
                if (p0 != null) {
                    countLogger = LoggerHolder.logger;
                    List results = ((ResultsContainer) p0).getResults();
                    if (results != null) {
                        // getResults is read a second time here, so the logged size comes from
                        // this second read.
                        results = ((ResultsContainer) p0).getResults();
                        Intrinsics.checkNotNull(results);
                        size = results.size();
                    } else {
                        // -1 marks a container whose results list is null, distinct from an empty
                        // list, which logs 0.
                        size = -1;
                    }

                    Object[] args = new Object[]{size};
                    countLogger.getClass();
                    // logPrimary is used only by the size-logging kinds 6, 7 and 9.
                    LoggerHolder.logPrimary(args);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                countLogger = LoggerHolder.logger;
                // The argument must be a non-null List; its size is boxed into a one-element
                // array, e.g. an empty list logs [0].
                Object[] args = new Object[]{((List)p0).size()};
                countLogger.getClass();
                LoggerHolder.logPrimary(args);
                return Unit.INSTANCE;
            }
            case 8: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 9: {
                countLogger = LoggerHolder.logger;
                // Same as kind 7: the List size is logged through logPrimary.
                Object[] args = new Object[]{((List)p0).size()};
                countLogger.getClass();
                LoggerHolder.logPrimary(args);
                return Unit.INSTANCE;
            }
            case 10: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 11: {
                // Posts a new ErrorEvent on every call; the argument is ignored.
                EventHub.getDefault().post(new ErrorEvent());
                return Unit.INSTANCE;
            }
            case 12: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 13: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 14: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 15: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 16: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 17: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 18: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 19: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 20: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 21: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 22: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 23: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 24: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                // Kind 24 differs from the neighbouring kinds only in using logWarning.
                LoggerHolder.logWarning(args);
                return Unit.INSTANCE;
            }
            case 25: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 26: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                // Kind 26 also logs at warning level.
                LoggerHolder.logWarning(args);
                return Unit.INSTANCE;
            }
            case 27: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
            case 28: {
                DelegatingHolder logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LoggerHolder.logVerbose(args);
                return Unit.INSTANCE;
            }
        }

        // Reached by kind 29 and any other kind without a case; it logs verbose with no arguments.
        DelegatingHolder logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LoggerHolder.logVerbose(args);
        return Unit.INSTANCE;
    }
}

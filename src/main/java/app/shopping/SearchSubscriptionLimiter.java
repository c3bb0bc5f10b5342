/*
 * Pairs a list with the Configuration's maximum number of search subscription items. The list
 * passes through unchanged and is not trimmed.
 */
package app.shopping;

import com.velvalix.app.model.Configuration;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchSubscriptionLimiter extends Lambda implements Function2 {
    /**
     * Arity 2 matches the two arguments that invoke casts to List and Configuration.
     */
    public static final SearchSubscriptionLimiter INSTANCE = new SearchSubscriptionLimiter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Configuration configuration = (Configuration) obj2;
        return new Pair(list, Integer.valueOf(configuration.getMaximumSearchSubscriptionItems()));
    }

    public SearchSubscriptionLimiter(int i) {
        super(i);
    }
}

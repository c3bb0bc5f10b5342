/*
 * This two-argument Kotlin lambda backs two shared singletons chosen by actionId. zipOffers (id 0)
 * checks that both arguments are non-null and pairs a cached ResultsContainer with non-cached
 * ScannableOffers. compareRetailers (any other id) orders two stores by retailer name using a
 * Collator for LocalConfig.DEFAULT_LOCALE, and returns a boxed int that can serve as a comparator
 * result.
 */
package app.ui;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ScannableOffers;
import com.velvalix.app.model.ShoppingCenterStore;

import java.text.Collator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingOffersFunction extends Lambda implements Function2 {
    public final int actionId;
    /**
     * Both singletons use arity 2 to match Function2, and only the action id differs.
     */
    public static final ShoppingOffersFunction zipOffers = new ShoppingOffersFunction(2, 0);
    public static final ShoppingOffersFunction compareRetailers = new ShoppingOffersFunction(2, 1);

    public ShoppingOffersFunction(int arity, int actionId) {
        super(arity);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.actionId) {
            case 0:
                ResultsContainer resultOffers = (ResultsContainer) first;
                ScannableOffers resultOffersNonCache = (ScannableOffers) second;
                // A null argument throws here, so a Pair never holds null halves.
                Intrinsics.checkNotNullParameter(resultOffers, "resultOffers");
                Intrinsics.checkNotNullParameter(resultOffersNonCache, "resultOffersNonCache");
                return new Pair(resultOffers, resultOffersNonCache);
            default:
                ShoppingCenterStore store = (ShoppingCenterStore) first;
                ShoppingCenterStore otherStore = (ShoppingCenterStore) second;
                // A new Collator is fetched on every comparison. A negative result means the first
                // store's retailer name sorts before the second under the locale's collation
                // rules.
                return Integer.valueOf(Collator.getInstance(LocalConfig.DEFAULT_LOCALE).compare(store.getRetailerName(), otherStore.getRetailerName()));
        }
    }
}

/*
 * Wraps a boolean-returning lambda as a java.util.function.Predicate. Id 0 invokes
 * AdvertiserFavoriteFilter and any other id invokes ItemFilter; the boxed Boolean result is then
 * unboxed, so a null result throws NullPointerException.
 */
package app.presenter2;

import java.util.function.Predicate;

import app.automation.ItemFilter;
import kotlin.jvm.internal.Lambda;

public final class FilterPredicate implements Predicate {
    public final int id;
    public final Lambda function;

    public FilterPredicate(Lambda lambda, int id) {
        this.id = id;
        this.function = lambda;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.id) {
            case 0:
                return ((Boolean) ((AdvertiserFavoriteFilter) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((ItemFilter) this.function).invoke(obj)).booleanValue();
        }
    }
}

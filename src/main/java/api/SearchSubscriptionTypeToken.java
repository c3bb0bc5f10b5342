package api;

import com.velvalix.app.model.SearchSubscription;

/**
 * Subclassing fixes SearchSubscription in the class signature, where reflection can read it.
 */
public final class SearchSubscriptionTypeToken extends x6.a_2<SearchSubscription> {
}

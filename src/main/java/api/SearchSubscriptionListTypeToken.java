package api;

import com.velvalix.app.model.SearchSubscription;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<SearchSubscription>, element type included, in the class signature.
 */
public final class SearchSubscriptionListTypeToken extends x6.a_2<ArrayList<SearchSubscription>> {
}

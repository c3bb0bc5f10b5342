package api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<Offer> in the class signature, where reflection can read it.
 */
public final class OfferResultsTypeToken2 extends x6.a_2<ResultsContainer<Offer>> {
}

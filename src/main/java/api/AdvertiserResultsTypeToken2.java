package api;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<Advertiser> in the class signature, readable through
 * reflection.
 */
public final class AdvertiserResultsTypeToken2 extends x6.a_2<ResultsContainer<Advertiser>> {
}

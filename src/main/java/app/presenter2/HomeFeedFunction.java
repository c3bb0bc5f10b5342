package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapping steps of the leaflet home feed (LeafletHomePresenter.loadTeasers); mode picks the
 * step. 17, 19, 20 and 21 turn a response into its list of results, 18 and 9 answer a failed
 * teaser or world request with an empty list, and 10 combines the six zipped responses into one
 * SearchResultsState.
 */
public final class HomeFeedFunction implements Ce.f_2 {
	public final int mode;

	public HomeFeedFunction(int mode) {
		this.mode = mode;
	}

	@Override
	public Object apply_2(Object value) {
		switch (this.mode) {
			case 17:
			case 19:
			case 20:
			case 21:
				return resultsOf(value);
			case 10:
				return combine((Object[]) value);
			default:
				// 18 and 9: the failed request leaves its row empty instead of failing the feed.
				return new ArrayList();
		}
	}

	/** A results container gives its results (none gives an empty list); a list stays as it is. */
	public static List resultsOf(Object value) {
		if (value instanceof ResultsContainer) {
			List results = ((ResultsContainer) value).getResults();
			return results != null ? results : new ArrayList();
		}
		if (value instanceof List) {
			return (List) value;
		}
		return new ArrayList();
	}

	/**
	 * The sources in loadTeasers order: teasers, leaflet flights nearby, retailer feeds nearby,
	 * cashbacks, theme worlds, industries.
	 */
	public static SearchResultsState combine(Object[] responses) {
		SearchResultsState state = new SearchResultsState();
		state.teasers = (List) responses[0];
		state.stores = (List) responses[1];
		state.results = (ResultsContainer) responses[2];
		state.advertisers = (List) responses[3];
		state.brochures = (List) responses[4];
		state.filters = resultsOf(responses[5]);
		return state;
	}
}

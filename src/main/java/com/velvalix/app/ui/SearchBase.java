/*
 * Contract that a presenter uses to drive the search screen, on top of the load/content/error
 * base. It covers showing the query and its loading state, listing suggestions or history, showing
 * a read-only text with an optional back button, and rendering results together with offers,
 * flights, ad collections and a location.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.location.Location;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResults;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface SearchBase extends LCEViewControllerBase {

	/**
	 * Has the same signature as Activity's getIntent, so an activity meets this part of the
	 * contract with no extra code.
	 */
	public Intent getIntent();

	public void setQueryState(String query, boolean loading);

	public void showSuggestions(String query, List<String> list);

	public void showHistory(List<String> list);

	public void showReadText(boolean status, String title, boolean showBackButton);

	public void showSearchResults(
			String query,
			SearchResults searchResults,
			OffersProvider offersProvider,
			ResultsContainer<Flight> flights,
			ResultsContainer<AdCollection> adCollections,
			Location locationProvider,
			boolean shouldShowToolbar
	);

	public void reloadSearch();

}

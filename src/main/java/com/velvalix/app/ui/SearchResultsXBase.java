/*
 * Contract for a search results screen that a presenter fills in piece by piece: a store with a
 * location, ad collections, flights and offers, each passed the shared Picasso image loader.
 * showOffers also receives the number of online offers and whether ad collections and flights
 * should be shown.
 */
package com.velvalix.app.ui;

import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.Store;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface SearchResultsXBase extends LCEViewControllerBase {

	public Bundle getRequestBundle();

	public void showStore(
			Picasso picasso,
			Store store,
			Location location
	);

	public void showAdCollections(
			Picasso picasso,
			List<AdCollection> adCollections
	);

	public void showFlights(
			Picasso picasso,
			List<Flight> flights
	);

	public void showOffers(
			Picasso picasso,
			List<Offer> nonOnlineOffers,
			int onlineOfferCount,
			boolean isShowAdCollections,
			boolean isShowFlights
	);

}

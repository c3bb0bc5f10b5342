/*
 * Declares the view contract for suggested flights: render a flight list with a Picasso instance,
 * and expose the fragment arguments.
 */
package com.velvalix.app.ui;

import android.os.Bundle;

import com.velvalix.app.model.Flight;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface LeafletPageSuggestionBase extends LCEViewControllerBase {

    void showFlights(final Picasso picasso, final List<Flight> flights);

    Bundle getArguments();
}

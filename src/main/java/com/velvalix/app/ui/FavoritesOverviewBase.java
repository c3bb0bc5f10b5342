/*
 * View contract the favorites presenter calls. getIntent exposes the launching intent, and the
 * other methods push lists, operation results and the alert setting to the screen.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface FavoritesOverviewBase extends LCEViewControllerBase{

    Intent getIntent();

    void showFavorites(Picasso picasso, List<FlightsForAdvertiser> favoriteFlights, boolean animate);

    void showOpMessage(boolean success, int messageId, String messageText);

    void setAlertsEnabled(boolean enable);

}

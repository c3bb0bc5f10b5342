/*
 * Contract for the add-favorite screen: showing favorites, showing advertisers with a Picasso, and
 * reporting an add or remove result with a type code and advertiser name.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface FavoriteAddBase extends LCEViewControllerBase {

    void showFavorites(List<FavoriteItem> allFavorites);

    void showAdvertisers(List<Advertiser> advertisers, Picasso picasso);

    void showFavoriteResult(boolean isAdding, int resultType, String advertiserName);

}

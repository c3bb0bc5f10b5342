/*
 * Contract for the advertiser-grouped offer list. It shows paged load results and favorites, and
 * returns the current page index and the offer groups it holds. Group lists are delivered with a
 * Picasso instance, update and more-results flags.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface OfferListByAdvertiserBase extends LCEViewControllerBase {

    void showLoadResult(boolean success, int pageIndex, String message);

    int getPageIndex();

    void showFavorites(List<FavoriteItem> favoriteList);
    List<OffersForAdvertiser> getOffersByAdvertiser();

    void showOffersByAdvertiser(Picasso picasso, List<OffersForAdvertiser> offersByAdvertiser,
                                int pageIndex, boolean needToUpdate, boolean hasMoreLoadResults);

}

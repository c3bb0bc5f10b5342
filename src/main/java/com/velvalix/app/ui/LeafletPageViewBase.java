/*
 * Declares what the leaflet page viewer must offer beyond the LCE contract. This covers its
 * launching Intent and page numbers, rendering pages with a target page and a gallery choice, and
 * updates to the title, toolbar, favorite state and advertiser details.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.ui.base.LCEViewControllerBase;

import java.util.List;

public interface LeafletPageViewBase extends LCEViewControllerBase {

    Intent getIntent();

    Integer getPageNumber();

    int getCurrentPage();

    void hideLoading();

    void showPages(final Leaflet leaflet, final List<LeafletPageChewed> pages, final Integer targetPage, final boolean showChoosePageFromGallery);

    void showPage(final int pagePosition);

    void showTitle(final String title);

    void updateToolbar();

    void updateFavoriteState();

    void showAdvertiser(final boolean subscribed, final int advertiserId, final String advertiserStoreName);

    void setFavorite(final Boolean addToFavorite);

}

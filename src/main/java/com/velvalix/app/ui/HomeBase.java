/*
 * Declares what a home screen must offer to the code that drives it, on top of the
 * loading/content/error handling it inherits from LCEViewControllerBase. Most states come as
 * show/hide pairs with a boolean setter beside them. Content methods receive the Picasso instance
 * from the caller, so the screen holds no image loader of its own.
 */
package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface HomeBase extends LCEViewControllerBase {

    void setProgressVisible(boolean visible);

    void showLocationInit();

    void hideLocationInit();

    void setLocationInitVisible(boolean visible);

    Intent getIntent();

    void showError();

    void hideError();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void refreshContent();


    void showUserProfile(UserProfile userProfile);

    void showLocation(LocationData locationData);

    /**
     * The caller passes the image loader in on every call so the screen can load the images for
     * the items it receives.
     */
    void showFlights(Picasso picasso, List<Flight> flightList);

    /**
     * leafletId travels with the offer list so the screen knows which leaflet the offers belong
     * to.
     */
    void showOffers(Picasso picasso, List<Offer> offerList, int leafletId);

    /**
     * The three ad-collection lists arrive together in one call, so all of them are shown from a
     * single update.
     */
    void showAdCollections(Picasso picasso, List<AdCollection> listA, List<AdCollection> listB, List<AdCollection> listC);

    void showTapTeasers();
    void hideTapTeasers();

    void showLegalOn();
    void hideLegalOn();

    void setLegalOnVisible(boolean visible);

    void showBadgeCount(Integer itemCount);

    void showCashbacks(Picasso picasso, List<Cashback> cashbackList);

    void showMessage(String baseText, String contentText);

    /**
     * Lets the caller ask which item is currently selected.
     */
    int getSelectedItemId();
}

/*
 * Declares what a leaflet feed screen can be told to do. This covers the loading, refresh and
 * progress indicators, the empty, error, retry and no-network states, and filling its sections
 * with brands, categories, coupons, favorites, leaflets, offers and stores. It also covers
 * location and coordinate updates, an image loader, the title, opening search and dismissing a
 * dialog.
 */
package app.ui;

import android.location.Location;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import presentation.StatefulView;

public interface LeafletFeedView extends StatefulView {
    void clearList();

    void dismissDialog();

    void hideEmptyState();

    void hideLoading();

    void onLocationChanged(Location location);

    void onRefreshStarted();

    void openSearch();

    void setCoordinates(double d, double d2);

    void setLoadingVisible(boolean z);

    void setPicasso(Picasso picasso);

    void setRefreshing(boolean z);

    void showBrands(List list);

    void showCategories(List list);

    void showCoupons(ArrayList arrayList);

    void showEmptyState();

    void showError();

    void showFavorites(ArrayList arrayList);

    void showLeaflets(List list);

    void showNoNetwork();

    void showOffers(ArrayList arrayList);

    void showProgress();

    void showRetry();

    void showStores(List list);

    void showTitle(String str);
}

/*
 * Binds a list of OffersForAdvertiser entries, one per row, to OfferGridPartView rows. o builds a
 * grid view and wraps it in an OfferGridHolder, m fills that holder for one position, and e
 * reports offers.size(). Each bind attaches OfferGridCallbacks for the show-all and favorite-star
 * actions. Those callbacks read the row back from the holder when they fire and reach the
 * listeners held in this adapter's fields. The favorites list, when non-null, decides whether a
 * row's star is enabled and checked.
 */
package app.leaflet;

import android.content.Context;
import android.view.ViewGroup;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.ui.OfferGridPartView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.callback.Consumer;
import app.callback.TripleCallback;
import app.callback.PairCallback;
import app.shopping.ShoppingCallback;

public final class AdvertiserOffersAdapter extends g1.L_2 {
    public final int columns;
    public final int gridSpacing;
    public final TripleCallback offerClickListener;
    /**
     * Receives the row's Advertiser when the show-all action fires; while null, that action does
     * nothing.
     */
    public final Consumer advertiserClickListener;
    public final ya.x_2 picasso;
    public final List offers;
    /**
     * Null turns the favorite star off for every row; non-null enables it and marks each row whose
     * advertiser id matches a favorite's composite id.
     */
    public List favorites;
    /**
     * Not set by the constructor. OfferGridCallbacks reads it when the star changes, and while it
     * is null star changes go nowhere.
     */
    public PairCallback favoriteListener;

    public AdvertiserOffersAdapter(ya.x_2 picasso, List offers, int columns, int gridSpacing, TripleCallback offerClickListener, Consumer advertiserClickListener, List favorites) {
        super();
        this.picasso = picasso;
        this.offers = offers;
        this.columns = columns;
        this.gridSpacing = gridSpacing;
        this.offerClickListener = offerClickListener;
        this.advertiserClickListener = advertiserClickListener;
        this.favorites = favorites;
    }

    @Override
    public g1.j0_2 o(int viewType, ViewGroup parent) {
        Context context = parent.getContext();
        OfferGridPartView gridView = new OfferGridPartView(context);
        ya.x_2 imageLoader = this.picasso;
        // The grid view gets the picasso field of the wrapper passed to the constructor, not the
        // wrapper itself.
        gridView.picasso = imageLoader.picasso;
        // The 2×2 size is only a starting value, because m overwrites both counts on every bind.
        gridView.columnsCount = 2;
        gridView.rowsCount = 2;
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, with height
        // taken from content.
        g1.U_2 layoutParams = new g1.U_2(-1, -2);
        gridView.setLayoutParams(layoutParams);
        OfferGridHolder holder = new OfferGridHolder(gridView);
        // The holder's constructor leaves gridView unset, so it must be assigned here before m
        // reads it.
        holder.gridView = gridView;
        return holder;
    }

    @Override
    public void m(g1.j0_2 holder, int position) {
        OfferGridHolder holderIsSubscription = (OfferGridHolder) holder;
        boolean isSubscriptionOffer = false;
        // Linear scan that stops at the first favorite whose composite id equals this row's
        // advertiser id. With a null advertiser the comparison is against null, so a favorite with
        // a null composite id also matches. Example: favorites with ids A and B and an advertiser
        // with id B set the flag on the second pass.
        if (this.favorites != null) {
            Iterator it = this.favorites.iterator();
            while (it.hasNext()) {
                String advertiserCompositeId = ((FavoriteItem) it.next()).getAdvertiserCompositeId();
                Advertiser offerAdvertiser = ((OffersForAdvertiser) this.offers.get(position)).getAdvertiser();
                if (Objects.equals(advertiserCompositeId, offerAdvertiser != null ? offerAdvertiser.getId() : null)) {
                    isSubscriptionOffer = true;
                    break;
                }
            }
        }
        OfferGridPartView gridView = holderIsSubscription.gridView;
        int i1 = this.columns;
        int i2 = this.gridSpacing;
        // These replace the 2×2 set in o with this adapter's columns and gridSpacing values.
        gridView.columnsCount = i1;
        gridView.rowsCount = i2;
        // The callbacks keep the holder, not the position, so the row they act on is looked up
        // when they fire.
        gridView.onShowAllClickListener = new OfferGridCallbacks(holderIsSubscription, this, 0);
        ShoppingCallback onOfferClickListener = new ShoppingCallback(holderIsSubscription, this, position, 8);
        gridView.onOfferClickListener = onOfferClickListener;
        String advertiserName;
        Advertiser advertiser = ((OffersForAdvertiser) this.offers.get(position)).getAdvertiser();
        // A missing advertiser or a missing name leaves an empty title instead of null.
        if (advertiser == null || (advertiserName = advertiser.getName()) == null) {
            advertiserName = "";
        }
        gridView.setTitle(advertiserName);
        gridView.setFavoriteStarEnabled(this.favorites != null);
        gridView.setFavoriteStarChecked(this.favorites != null ? isSubscriptionOffer : false);
        gridView.setOnFavoriteStarChangeListener(new OfferGridCallbacks(holderIsSubscription, this, 1));
        gridView.setOffersData(((OffersForAdvertiser) this.offers.get(position)).getOffersList());
    }

    @Override
    public int e() {
        int size = this.offers.size();
        return size;
    }
}

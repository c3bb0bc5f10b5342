/*
 * Rows are made by o from the view type that g reports and filled by m from the second value of
 * the item's Pair; e and g both read items, so the list stays empty until the screen sets it.
 * Picasso and the three handlers are read at bind or event time, not captured when the adapter is
 * built.
 */
package app.leaflet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LeafletListByIndustryCallbacks;

import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.ui.LeafletSushiPartView;
import com.velvalix.app.ui.TapTeaserPartView;

import java.util.List;

import kotlin.Pair;
import pools.SharedRecycledViewPool;

/**
 * The list of the leaflets-by-industry screen. Each item is a Pair of view type and data: type 1
 * is the featured teaser row (a list of AdCollection, in a TapTeaserPartView), type 2 one
 * industry's leaflets (a FlightsForIndustry, in a titled LeafletSushiPartView). The screen sets
 * picasso, items and the three handlers before the list is shown: primaryHandler gets teaser
 * clicks, secondaryHandler leaflet clicks, tertiaryHandler the teaser pages shown.
 */
public final class LeafletListAdapter3 extends g1.L_2 {
    public final Context context;
    public final int columnCount;
    public final LifecycleOwner lifecycleOwner;
    public ya.x_2 picasso;
    public List items;
    /**
     * The handlers are read when a click or page change happens, not when the row is bound, so a
     * handler set later still reaches rows already shown; a null handler drops the event.
     */
    public LeafletListByIndustryCallbacks primaryHandler;
    public LeafletListByIndustryCallbacks secondaryHandler;
    public LeafletListByIndustryCallbacks tertiaryHandler;
    /** One pool for the inner lists of every industry row. */
    public final SharedRecycledViewPool sharedPool = new SharedRecycledViewPool();

    public LeafletListAdapter3(Context context, int columnCount, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.columnCount = columnCount;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final int e() {
        // Null items count as no rows, so nothing is bound before the screen sets the list.
        return items == null ? 0 : items.size();
    }

    /** The view type at a position, or null when there is no item there. */
    public final Integer viewTypeAt(int position) {
        // Example: with three items, position 3 or -1 gives null rather than an
        // IndexOutOfBoundsException.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return (Integer) ((Pair) items.get(position)).getFirst();
    }

    @Override
    public final int g(int position) {
        Integer viewType = viewTypeAt(position);
        // A missing type falls back to 2, the industry row.
        return viewType != null ? viewType : 2;
    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        View view;
        // Any type other than 1, unknown ones included, gets an industry row.
        if (viewType == 1) {
            TapTeaserPartView teaser = new TapTeaserPartView(parent.getContext());
            teaser.bindLifecycleOwner(lifecycleOwner);
            view = teaser;
        } else {
            LeafletSushiPartView sushi = new LeafletSushiPartView(parent.getContext());
            // Every industry row is handed the same sharedPool, and its thumbnail impressions are
            // tracked against lifecycleOwner under this page name.
            sushi.withRecycledViewPool(sharedPool)
                    .withLeafletThumbnailImpressionTracking(lifecycleOwner, "All leaflets by industry page");
            view = sushi;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RootViewHolder(view);
    }

    @Override
    public final void m(g1.j0_2 holder, int position) {
        // Unlike viewTypeAt, this has no guards: items must be set and hold a Pair at position.
        Object data = ((Pair) items.get(position)).getSecond();
        if (holder.a instanceof TapTeaserPartView) {
            final TapTeaserPartView teaser = (TapTeaserPartView) holder.a;
            // A null picasso leaves the teaser's current one in place, whereas industry rows below
            // get the field as it is, null included.
            if (picasso != null) {
                teaser.setPicasso(picasso);
            }
            teaser.onAdCollectionClick = value -> {
                if (primaryHandler != null) {
                    // Teaser clicks always report this source label and position 0.
                    primaryHandler.onClick(value, "All leaflets by industry teaser area", 0);
                }
            };
            teaser.pageSelectedListener = page -> {
                // The page is looked up in the list the teaser holds at that moment, so a page
                // outside it, or no list at all, is skipped.
                List<AdCollection> shown = teaser.adCollections;
                if (tertiaryHandler != null && shown != null && page >= 0 && page < shown.size()) {
                    tertiaryHandler.onItemShown(shown.get(page));
                }
            };
            teaser.bindData((List<AdCollection>) data, LayoutHelper.getScreenWidth(context), false, 0);
        } else if (holder.a instanceof LeafletSushiPartView) {
            LeafletSushiPartView sushi = (LeafletSushiPartView) holder.a;
            FlightsForIndustry flights = (FlightsForIndustry) data;
            // A group without an industry gets an empty title.
            Industry industry = flights.getIndustry();
            sushi.picasso = picasso;
            sushi.resetSushi()
                    .withSushiTitle(industry != null ? industry.getName() : "")
                    .withOnLeafletClickListener(new callbacks.PairCallback() {
                        @Override
                        public void onItemSelected(Object leaflet, Object index) {
                            if (secondaryHandler != null) {
                                secondaryHandler.accept(leaflet);
                            }
                        }
                    });
            // Without a provider no seed data is set on this bind.
            if (flights.getFlightsProvider() != null) {
                sushi.withSeedData(flights.getFlightsProvider());
            }
        }
    }
}

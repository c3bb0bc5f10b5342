/*
 * Feeds a fragment pager for one leaflet: positions below the size of data get a
 * LeafletPageFragment built from that entry, and the position after them gets a GridListFragment
 * for the whole leaflet. Page fragments take the activity's title and target offer ids at the
 * moment they are created.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.ui.LeafletPageViewActivity;

import java.util.ArrayList;

public final class LeafletPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Always true, since the constructor sets it and it is final, so the grid page is always
     * present.
     */
    public final boolean hasExtraPage;
    public final LeafletPageViewActivity activity;
    public final ArrayList data;
    public final Leaflet leaflet;

    public LeafletPagerAdapter(LeafletPageViewActivity leafletPageViewActivity, FragmentManager fragmentManager, ArrayList arrayList, Leaflet leaflet) {
        super(fragmentManager);
        this.activity = leafletPageViewActivity;
        this.data = arrayList;
        this.leaflet = leaflet;
        this.hasExtraPage = true;
    }

    @Override // FragmentStatePagerAdapter
    public final int getCount() {
        // With 10 page entries the pager has 11 positions, the last being the grid; an empty list
        // still yields one page.
        return this.hasExtraPage ? this.data.size() + 1 : this.data.size();
    }

    @Override // FragmentStatePagerAdapter
    public final Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        // the saved fragment states are not kept
        if (bundle != null) {
            // Only the states array is cleared; the rest of the superclass bundle is returned as
            // is, and a null bundle is passed through.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override // FragmentStatePagerAdapter
    public final Fragment getItem(int position) {
        Leaflet leaflet = this.leaflet;
        // the extra page after the last leaflet page
        if (this.hasExtraPage && position > this.data.size() - 1) {
            GridListFragment gridListFragment = new GridListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("target_leaflet", leaflet);
            gridListFragment.setArguments(bundle);
            return gridListFragment;
        }
        lf.h_2[] pairs = new lf.h_2[5];
        // Entries are cast to LeafletPageChewed, so data must hold only that type.
        LeafletPageChewed leafletPageChewed = (LeafletPageChewed) this.data.get(position);
        LeafletPageViewActivity leafletPageViewActivity = this.activity;
        String str = leafletPageViewActivity.getPageTitle();
        Object offerIds = leafletPageViewActivity.getTargetOfferIds();
        LeafletPageFragment leafletPageFragment = new LeafletPageFragment();
        pairs[0] = new lf.h_2("common_source", str);
        pairs[1] = new lf.h_2("target_leaflet_page_data", leafletPageChewed);
        pairs[2] = new lf.h_2("target_leaflet", leaflet);
        pairs[3] = new lf.h_2("target_index", Integer.valueOf(position));
        pairs[4] = new lf.h_2("target_leaflet_scannable_offer_ids", offerIds);
        leafletPageFragment.setArguments(l4.V4_2.a(pairs));
        return leafletPageFragment;
    }
}

/*
 * Supplies three fixed tabs to a ViewPager2. Position 0 builds a HomeLeafletsTabFragment, 1 an
 * AdCollectionsFragment, and any other position an IndustryCampaignsFragment. Each one receives
 * the current advertisers list under "target_ad_collection". The list is read when a fragment is
 * created, so it must be assigned before pages are built. Later changes reach only fragments
 * created afterwards.
 */
package app.leaflet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.HomeLeafletsTabFragment;
import app.ui.AdCollectionsFragment;
import app.ui.IndustryCampaignsFragment;

import java.util.ArrayList;

public final class TargetAdPagerAdapter extends FragmentStateAdapter {
    /**
     * If this is still unset, each bundle stores null under the key.
     */
    public ArrayList advertisers;
    public final FragmentManager fragmentManager;

    public TargetAdPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fragmentManager = fm;
    }

    @Override
    public final int getItemCount() {
        // The count is always 3, so the pager asks only for positions 0 to 2.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {

        Fragment fragment;
        Bundle bundle;
        // Example: position 2 fails both checks and gets an IndustryCampaignsFragment; so would
        // any higher number.
        if (position != 0) {
            if (position != 1) {
                ArrayList advertisers = this.advertisers;
                bundle = new Bundle();
                fragment = new IndustryCampaignsFragment();
                bundle.putParcelableArrayList("target_ad_collection", advertisers);
                fragment.setArguments(bundle);
            } else {
                ArrayList advertisers = this.advertisers;
                bundle = new Bundle();
                fragment = new AdCollectionsFragment();
                bundle.putParcelableArrayList("target_ad_collection", advertisers);
                fragment.setArguments(bundle);
            }
        } else {
            ArrayList advertisers = this.advertisers;
            bundle = new Bundle();
            fragment = new HomeLeafletsTabFragment();
            bundle.putParcelableArrayList("target_ad_collection", advertisers);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}

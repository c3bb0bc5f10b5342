package fragmentpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A pager of fragments: subclasses give the page count and the fragment of each page.
 */
public abstract class FragmentPageAdapter extends FragmentStateAdapter {
    public FragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract Fragment getItem(int position);

    @Override
    public Fragment createFragment(int position) {
        return getItem(position);
    }
}

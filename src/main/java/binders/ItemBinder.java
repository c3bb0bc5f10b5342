package binders;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets up the tab at each position of a TabLayoutMediator: bindItem gets the tab as an ItemHolder.
 */
public interface ItemBinder extends TabLayoutMediator.TabConfigurationStrategy {
    void bindItem(ItemHolder holder, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        bindItem(new ItemHolder(tab), position);
    }
}

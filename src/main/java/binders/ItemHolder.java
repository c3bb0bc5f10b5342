package binders;

import com.google.android.material.tabs.TabLayout;

/**
 * One tab being set up by an ItemBinder; setLabel is the tab's text.
 */
public final class ItemHolder {
    public final TabLayout.Tab tab;

    public ItemHolder(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public void setLabel(CharSequence label) {
        tab.setText(label);
    }
}

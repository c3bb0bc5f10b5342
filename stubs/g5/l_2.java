// Stands for com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy (R8 short name g5.l_2): d sets up the tab at a position.
package g5;

import com.google.android.material.tabs.TabLayout;

public interface l_2 extends com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    void d(g_2 tab, int position);
    @Override default void onConfigureTab(TabLayout.Tab tab, int position) { d(g_2.of(tab), position); }
}

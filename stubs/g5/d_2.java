// Stands for com.google.android.material.tabs.TabLayout.OnTabSelectedListener (R8 short name g5.d_2): a selected, b unselected, c reselected.
package g5;

import com.google.android.material.tabs.TabLayout;

public interface d_2 extends TabLayout.OnTabSelectedListener {
    void a(g_2 tab);
    void b(g_2 tab);
    void c(g_2 tab);
    @Override default void onTabSelected(TabLayout.Tab tab) { a(g_2.of(tab)); }
    @Override default void onTabUnselected(TabLayout.Tab tab) { b(g_2.of(tab)); }
    @Override default void onTabReselected(TabLayout.Tab tab) { c(g_2.of(tab)); }
}

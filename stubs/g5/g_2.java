// Stands for com.google.android.material.tabs.TabLayout.Tab (R8 short name g5.g_2), over a real tab: d position, e custom view, f and parent its TabLayout, h id; a sets the text.
package g5;

import android.view.View;
import com.google.android.material.tabs.TabLayout;

public class g_2 {
    public final TabLayout.Tab tab;
    public final int d, h;
    public final View e;
    public final TabLayout f, parent;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.d = tab.getPosition();
        this.h = tab.getId();
        this.e = tab.getCustomView();
        this.f = this.parent = tab.parent;
    }

    public static g_2 of(TabLayout.Tab tab) { return tab == null ? null : new g_2(tab); }
    public g_2 a(CharSequence text) { tab.setText(text); return this; }
}

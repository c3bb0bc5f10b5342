// Stands for com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener (R8 short name W4.g_2): a is onNavigationItemSelected.
package W4;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationBarView;

public interface g_2 extends NavigationBarView.OnItemSelectedListener {
    boolean a(MenuItem item);
    @Override default boolean onNavigationItemSelected(MenuItem item) { return a(item); }
}

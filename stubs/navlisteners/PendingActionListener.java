// Stands for material's NavigationBarView.OnItemReselectedListener as the release build named it (navlisteners.PendingActionListener).
package navlisteners;

import android.view.MenuItem;

public interface PendingActionListener {
    void onNavigationItemReselected(MenuItem item);
}

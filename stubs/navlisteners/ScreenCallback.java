// Stands for material's NavigationBarView.OnItemSelectedListener as the release build named it (navlisteners.ScreenCallback).
package navlisteners;

import android.view.MenuItem;

public interface ScreenCallback {
    boolean onItemSelected(MenuItem item);
}

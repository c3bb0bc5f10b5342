package screens;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.velvalix.app.ui.MainActivity;

/**
 * The main screen's callbacks, by kind: 0 an activity result (nothing to do), 9 a bottom
 * navigation item chosen (the navigation controller goes there), 1 the current item chosen again
 * (its tab goes back to its first page).
 */
public final class MainActivityCallback implements ActivityResultCallback<ActivityResult>,
        NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The main screen acts on no returned result: the screen it started reports through its
        // own presenter.
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController navController = activity.getMNavController();
        return navController != null && NavigationUI.onNavDestinationSelected(item, navController);
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        NavController navController = activity.getMNavController();
        if (navController != null) {
            navController.popBackStack(item.getItemId(), false);
        }
    }
}

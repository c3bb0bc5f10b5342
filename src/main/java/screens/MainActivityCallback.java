package screens;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;
import com.velvalix.app.ui.MainActivity;

/**
 * The main screen's callbacks, by kind: 1 the current bottom navigation item chosen again (its
 * tab goes back to its first page). A chosen item and the location permission's result go
 * through app.ui.MainActivityActions.
 */
public final class MainActivityCallback implements ActivityResultCallback<ActivityResult>,
        NavigationBarView.OnItemReselectedListener {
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
    public void onNavigationItemReselected(MenuItem item) {
        NavController navController = activity.getMNavController();
        if (navController != null) {
            navController.popBackStack(item.getItemId(), false);
        }
    }
}

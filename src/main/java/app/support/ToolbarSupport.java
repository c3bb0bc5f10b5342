/*
 * Finds the layout's toolbar, colors it, installs it as the activity's action bar with an up arrow
 * and an optional title, and returns it.
 */
package app.support;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.velvalix.app.R;
import kotlin.jvm.internal.Intrinsics;
import res.ColorResources;

public abstract class ToolbarSupport {
    public static final Toolbar setUpToolbar(AppCompatActivity activity, String title, boolean alternateColor) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A layout without this view gets null, and no action-bar setup happens.
        if (toolbar == null) {
            return null;
        }
        // alternateColor chooses between two color resources for the background.
        toolbar.setBackgroundColor(ColorResources.getColor(activity, alternateColor ? 2131100563 : 2131100561));
        // This must come before the getSupportActionBar calls, which read the bar installed here.
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // A null title leaves whatever title the action bar already shows.
            if (title != null) {
                ActionBar supportActionBar2 = activity.getSupportActionBar();
                Intrinsics.checkNotNull(supportActionBar2);
                supportActionBar2.setTitle(title);
            }
        }
        return toolbar;
    }

    /**
     * Resolves the string resource first and always uses the default, non-alternate color.
     */
    public static Toolbar setUpToolbarWithTitleRes(AppCompatActivity activity, int titleRes) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return setUpToolbar(activity, activity.getString(titleRes), false);
    }
}

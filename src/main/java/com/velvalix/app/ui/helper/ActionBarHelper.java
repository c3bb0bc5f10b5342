/*
 * Finds a Toolbar in the activity's layout and installs it as the support action bar. It then
 * configures the up-navigation arrow, sets the title and applies a font style. The string-resource
 * variant resolves the title and delegates to setupToolbar.
 */
package com.velvalix.app.ui.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.velvalix.app.helper.FontHelper;

public class ActionBarHelper
{
    public static Toolbar setupToolbarWithTitleRes(AppCompatActivity activity, int toolbarId, int titleRes, boolean hasNavigation)
    {
        return setupToolbar(activity, toolbarId, activity.getString(titleRes), hasNavigation);
    }

    public static Toolbar setupToolbar(AppCompatActivity activity, int toolbarId, String title, boolean hasNavigation)
    {
        // Returns null without side effects when the layout has no view with this id.
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        if (toolbar == null)
            return null;

        activity.setSupportActionBar(toolbar);

        // Up-navigation, title and font are only applied when the support action bar exists after
        // setSupportActionBar.
        if (activity.getSupportActionBar() != null) {
            if (hasNavigation)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            else {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setHomeButtonEnabled(false);
            }

            // A null or empty title leaves whatever title the action bar already shows.
            if (!TextUtils.isEmpty(title))
                activity.getSupportActionBar().setTitle(title);

            // Applies FontHelper text style 1071 to the toolbar.
            FontHelper.getInstance(activity).applyTextStyle(1071, new View[]{toolbar});
        }

        return toolbar;
    }
}

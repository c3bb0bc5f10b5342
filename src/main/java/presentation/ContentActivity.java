/*
 * Puts a content view built by a subclass into a fixed layout's container, and closes the screen
 * for one menu item. onCreate sets the layout, adjusts the window and status bar colour, then asks
 * createContentView for the content. onOptionsItemSelected finishes the activity for a single item
 * id and passes every other id to the superclass.
 */
package presentation;

import base.AdFlightHolder;

import compat.ColorResources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velvalix.app.R;

public abstract class ContentActivity extends AdFlightHolder {
    /**
     * Called once from onCreate with the container as parent. It may attach the view itself or
     * return it unattached; a null return adds nothing.
     */
    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public final boolean isTabletWidth() {
        return getResources().getBoolean(R.bool.isTabletWidth);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_content);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ColorResources.getColor(this, R.color.md_white_1000));

        // Runs after setContentView so the container exists; a returned view that has no parent
        // yet is added to the container.
        ViewGroup container = (ViewGroup) findViewById(R.id.activity_container);
        View content = createContentView(getLayoutInflater(), container, bundle);
        if (content != null && content.getParent() == null) {
            container.addView(content);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item id goes to the superclass; this one id finishes the screen and reports
        // the event handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}

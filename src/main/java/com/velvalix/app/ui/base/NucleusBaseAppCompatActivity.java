/*
 * Base for presenter-driven activities that leave all screen building to the subclass. onCreate
 * runs the parent setup first, then hands the window's content frame and the saved state to
 * createView. The up arrow closes the activity.
 */
package com.velvalix.app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvalix.android.R;
import com.velvalix.app.nucleus.presenter.Presenter;
import com.velvalix.app.nucleus.view.NucleusAppCompatActivity;

/**
 * Plain presenter activity without loading and error panes: the subclass builds its whole screen
 * in createView, straight into the window's content frame.
 */
public abstract class NucleusBaseAppCompatActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet_width);
    }

    public boolean isTabletWidth() {
        return isTablet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentRoot = (ViewGroup) findViewById(android.R.id.content);
        // createView must attach its views to contentRoot itself, since the View it returns is not
        // used here.
        createView(getLayoutInflater(), contentRoot, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

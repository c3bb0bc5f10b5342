/*
 * Activity base that shows a loading, content or error view inside a state layout and hosts
 * subclass content in its container. onCreate inflates the layout from getLayoutResource, caches
 * the three views, sets window flags and the status bar colour, builds the content, wires the
 * floating action button and hides the retry button. The StatefulView methods then flip visibility
 * of the cached views. setStateError formats the throwable and hands the text to showError.
 */
package presentation;

import base.AdFlightHolder;

import app.support.ThrowableFormatter;
import app.ui.SwitchingClickListener;

import compat.ColorResources;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.app.R;

public abstract class StatefulActivity extends AdFlightHolder implements StatefulView {
    /**
     * Cached in onCreate. Each may be null when the layout lacks it, which setVisible2 tolerates.
     */
    public View contentContainer;
    public boolean hasData = false;
    public View loadingView;
    public View errorView;
    public View rootView;


    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    /**
     * An override changes the inflated layout; state switching only affects the container,
     * error_layout and loadingView ids that the layout contains.
     */
    public int getLayoutResource() {
        return R.layout.activity_content_state;
    }

    public static void setVisible2(View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public final boolean isTabletWidth() {
        return getResources().getBoolean(R.bool.isTabletWidth);
    }

    /**
     * Shows the error layout over the other two. When the layout has a retry button, the button is
     * cleared of its tag and kept invisible.
     */
    public void showError(String errorMessage) {
        setVisible2(loadingView, 8);
        setVisible2(contentContainer, 8);
        setVisible2(errorView, 0);
        Button retryButton = (Button) findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setTag(null);
            retryButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // inflater view for given state layout
        rootView = LayoutInflater.from(this).inflate(getLayoutResource(), null);

        // setContentView must come before the findViewById calls below, which search the window's
        // content.
        setContentView(rootView);
        this.contentContainer = findViewById(R.id.container);
        this.errorView = findViewById(R.id.error_layout);
        this.loadingView = findViewById(R.id.loadingView);

        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ColorResources.getColor(this, R.color.md_white_1000));

        // Content is built into the state container after the window setup; a returned view that
        // has no parent yet is added to the container.
        View contentView = createContentView(getLayoutInflater(), (ViewGroup) contentContainer, bundle);
        if (contentView != null && contentView.getParent() == null) {
            ((ViewGroup) contentContainer).addView(contentView);
        }

        final FloatingActionButton actionButton = (FloatingActionButton) findViewById(R.id.fab);
        if (actionButton != null) {
            // The listener is given this activity and the value 27.
            actionButton.setOnClickListener(new SwitchingClickListener(27, StatefulActivity.this));
        }

        final Button retryButton = (Button) findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // One item id finishes the activity and reports the event handled; all other ids go to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Change view state to content.
     */
    @Override
    public void setStateContent() {
        setVisible2(loadingView, 8);
        setVisible2(contentContainer, 0);
        setVisible2(errorView, 8);
    }


    @Override
    public final void setStateError(Throwable throwable) {
        // The throwable is turned into a stack-trace string first, so an overriding showError
        // receives it as text.
        showError(ThrowableFormatter.stackTraceToString(throwable));
    }


    @Override
    public void setStateLoading() {
        setVisible2(loadingView, 0);
        setVisible2(contentContainer, 8);
        setVisible2(errorView, 8);
    }

}

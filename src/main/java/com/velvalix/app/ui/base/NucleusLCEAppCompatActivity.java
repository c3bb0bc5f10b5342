/*
 * Base activity that uses a three-part loading, content and error layout and is driven by a
 * Nucleus presenter. onCreate sets the layout, finds the three parts, and lets the subclass fill
 * the content part through onCreateView. It then wires the error retry button to the presenter's
 * loadData. showLoading, showContent and setStateError each make one part visible and hide the
 * other two. hasData changes only through setHasData.
 */
package com.velvalix.app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.nucleus.view.NucleusAppCompatActivity;
import com.velvalix.app.presenter.base.LCEPresenterBase;

public abstract class NucleusLCEAppCompatActivity<PresenterType extends LCEPresenterBase> extends NucleusAppCompatActivity<PresenterType> implements LCEViewControllerBase {

    private View loadingView;
    private View contentView;
    private View errorView;

    /**
     * Starts false; only subclasses change it.
     */
    private boolean hasData = false;

    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet_width);
    }

    public boolean isBigTablet() {
        return getResources().getBoolean(R.bool.is_big_tablet_width);
    }

    /**
     * onCreate discards the returned view, so implementations must attach what they build to
     * container themselves.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Null-tolerant, so a layout lacking one of the parts still works.
     */
    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        setViewVisibility(loadingView, View.VISIBLE);
        setViewVisibility(contentView, View.GONE);
        setViewVisibility(errorView, View.GONE);
    }

    /**
     * An override must still provide lce_content as a ViewGroup, since it is cast and passed to
     * onCreateView.
     */
    protected int getLayoutResource() {
        return R.layout.activity_lce_standard;
    }

    @Override
    public void showContent() {
        setViewVisibility(loadingView, View.GONE);
        setViewVisibility(contentView, View.VISIBLE);
        setViewVisibility(errorView, View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResource());

        contentView = ButterKnife.findById(this, R.id.lce_content);
        errorView = ButterKnife.findById(this, R.id.lce_error);
        loadingView = ButterKnife.findById(this, R.id.lce_loading);

        // setStatusBarColor exists from API 21. The system-bar flag is required for that color to
        // be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.mg2_primary_dark));
        }

        // This is the same lce_content view found above, cast so the subclass can add children.
        ViewGroup contentRoot = (ViewGroup) ButterKnife.findById(this, R.id.lce_content);

        onCreateView(getLayoutInflater(), contentRoot, savedInstanceState);

        // The button is optional; without it there is no retry action.
        FloatingActionButton retryButton = (FloatingActionButton) ButterKnife.findById(this, R.id.lce_error_retry_button);
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().loadData();
                }
            });
        }

        Button moreInfo = (Button) ButterKnife.findById(this, R.id.lce_error_more_info_button);
        if (moreInfo != null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            moreInfo.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up in the action bar just finishes this activity instead of navigating to a declared
        // parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setStateError(String errorMessage) {
        setViewVisibility(loadingView, View.GONE);
        setViewVisibility(contentView, View.GONE);
        setViewVisibility(errorView, View.VISIBLE);

        // The layout in use must contain the more-info button here, since this lookup has no null
        // check.
        Button moreInfo = (Button) ButterKnife.findById(this, R.id.lce_error_more_info_button);
        moreInfo.setTag(null);
        moreInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setStateError(Throwable error) {
        // Turns the Throwable into a message through ErrorDisplayHelper, then reuses the string
        // overload.
        setStateError(ErrorDisplayHelper.getErrorMessage(error));
    }
}

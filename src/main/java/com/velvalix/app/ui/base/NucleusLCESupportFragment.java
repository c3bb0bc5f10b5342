/*
 * Fragment version of the LCE base. onCreateView inflates the standard LCE layout, has the
 * subclass fill lce_content, wires retry to the presenter's loadData, and hides the more-info
 * button. The state methods find the three parts on the fragment's root view on every call and do
 * nothing while no view exists. Presenter creation and lifecycle come from
 * NucleusMgSupportFragment.
 */
package com.velvalix.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.presenter.base.LCEPresenterBase;

public abstract class NucleusLCESupportFragment<PresenterType extends LCEPresenterBase> extends NucleusMgSupportFragment<PresenterType> implements LCEViewControllerBase {

    private boolean hasData = false;

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lce_standard, container, false);

        ViewGroup contentRoot = (ViewGroup) view.findViewById(R.id.lce_content);
        // The returned view is ignored; the subclass must attach its content into contentRoot.
        createContentView(inflater, contentRoot, savedInstanceState);

        FloatingActionButton retryButton = (FloatingActionButton) ButterKnife.findById(view, R.id.lce_error_retry_button);
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().loadData();
                }
            });
        }

        // INVISIBLE keeps the button's layout space while hiding it.
        Button moreInfo = (Button) ButterKnife.findById(view, R.id.lce_error_more_info_button);
        if (moreInfo != null) {
            moreInfo.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Falls back to false when detached or hosted by an activity of neither base type.
     */
    public boolean isTabletLayout() {
        if (getActivity() != null) {
            if (getActivity() instanceof NucleusLCEAppCompatActivity) {
                return ((NucleusLCEAppCompatActivity) getActivity()).isTablet();
            } else if (getActivity() instanceof NucleusBaseAppCompatActivity) {
                return ((NucleusBaseAppCompatActivity) getActivity()).isTabletWidth();
            }
        }
        return false;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public boolean hasData() {
        return hasData;
    }

    /**
     * Returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    protected void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    @Override
    public void showLoading() {
        // getView is null before onCreateView and after the view is destroyed, so state changes
        // requested then are dropped.
        if (getView() == null) return;

        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_loading), View.VISIBLE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_content), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_error), View.GONE);
    }

    @Override
    public void showContent() {
        if (getView() == null) return;

        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_loading), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_content), View.VISIBLE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_error), View.GONE);
    }

    @Override
    public void setStateError(String errorMessage) {
        if (getView() == null) return;

        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_loading), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_content), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_error), View.VISIBLE);

        // No null check here, so the layout must contain the more-info button.
        Button moreInfo = (Button) ButterKnife.findById(getView(), R.id.lce_error_more_info_button);
        moreInfo.setTag(null);
        moreInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setStateError(Throwable error) {
        // Converts the Throwable through ErrorDisplayHelper, then reuses the string overload.
        setStateError(ErrorDisplayHelper.getErrorMessage(error));
    }
}

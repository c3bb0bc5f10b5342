/*
 * Custom-layout counterpart of the LCE activity: a NucleusLayout that, in every constructor,
 * inflates a wrapper layout into itself. It then lets the subclass fill the wrapper's content
 * part. The state methods look up the loading, content and error parts by id on each call and
 * switch their visibility. isTabletLayout asks the hosting activity, if it is one of two known
 * base types.
 */
package com.velvalix.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.ErrorDisplayHelper;
import com.velvalix.app.nucleus.view.NucleusLayout;
import com.velvalix.app.presenter.base.LCEPresenterBase;

public abstract class NucleusLCECustomView<PresenterType extends LCEPresenterBase> extends NucleusLayout<PresenterType> implements LCEViewControllerBase {

    /**
     * Because inflate is given this as root, it attaches the wrapper and returns this layout
     * itself, so lookups search its whole subtree.
     */
    private View wrapperView;
    private boolean hasData = false;

    public NucleusLCECustomView(Context context) {
        super(context);
        inflateWrapper();
    }

    public NucleusLCECustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateWrapper();
    }

    public NucleusLCECustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateWrapper();
    }

    /**
     * Runs from the superclass-chained constructors, before any subclass constructor body or field
     * initializer has run. Overrides of getWrapperContentResource and createContentView must not
     * rely on subclass fields.
     */
    private void inflateWrapper() {
        wrapperView = inflate(getContext(), getWrapperContentResource(), this);

        // create content part
        ViewGroup contentRoot = (ViewGroup) wrapperView.findViewById(R.id.lce_part_view_content);
        createContentView((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), contentRoot);
    }

    /**
     * The return value is ignored; implementations must add their views to container.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Returns false when there is no activity or the activity is neither base type. Each type
     * answers through its own tablet check.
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

    @Override
    public boolean hasData() {
        return hasData;
    }

    protected View getView() {
        return wrapperView;
    }

    protected int getWrapperContentResource() {
        return R.layout.part_view_lce_standard;
    }

    @Override
    public void showLoading() {
        // Does nothing when no wrapper view is present.
        if (getView() == null) return;

        // These lce_part_view ids differ from the activity and fragment ids, so a custom wrapper
        // layout must use them.
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_loading), View.VISIBLE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_content), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_error), View.GONE);
    }

    @Override
    public void showContent() {
        if (getView() == null) return;

        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_loading), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_content), View.VISIBLE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_error), View.GONE);
    }

    protected void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    @Override
    public void setStateError(String errorMessage) {
        if (getView() == null) return;

        // Unlike the activity and fragment versions, there is no more-info button handling here.
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_loading), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_content), View.GONE);
        setViewVisibility(ButterKnife.findById(getView(), R.id.lce_part_view_error), View.VISIBLE);


    }

    @Override
    public void setStateError(Throwable error) {
        setStateError(ErrorDisplayHelper.getErrorMessage(error));
    }
}

package com.velvalix.app.nucleus.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velvalix.app.nucleus.factory.ReflectionPresenterFactory;
import com.velvalix.app.nucleus.presenter.Presenter;

/**
 * A layout with its own presenter, named by the subclass's RequiresPresenter annotation. The view
 * is attached to the presenter while the layout is in a window; the presenter is destroyed when the
 * layout leaves the window of a finishing activity, and kept across configuration changes.
 */
public class NucleusLayout<P extends Presenter> extends FrameLayout {
    private static final String PARENT_STATE_KEY = "parent_state";
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private final PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<P>(ReflectionPresenterFactory.<P>fromAnnotation(getClass()));

    public NucleusLayout(Context context) {
        super(context);
    }

    public NucleusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NucleusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    /** The activity this layout's context belongs to, or null when there is none. */
    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.saveState());
        bundle.putParcelable(PARENT_STATE_KEY, super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(PARENT_STATE_KEY));
        presenterDelegate.restoreState(bundle.getBundle(PRESENTER_STATE_KEY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenterDelegate.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenterDelegate.dropView();
        Activity activity = getActivity();
        presenterDelegate.destroyPresenter(activity == null || !activity.isChangingConfigurations());
    }
}

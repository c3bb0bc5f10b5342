/*
 * Fragment base for LoadingPresenter screens that places subclass content in a state container and
 * switches among loading, content and error views. onCreateView inflates layout_state_container,
 * adds the content, wires the floating action button and hides the retry button. The StatefulView
 * methods look the three views up through getView each time, so they do nothing before the view
 * exists. The width and orientation checks defer to the hosting activity.
 */
package presentation;

import app.ui.SwitchingClickListener;
import app.support.ThrowableFormatter;
import app.presenter3.LoadingPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.app.R;

public abstract class StatefulFragment<PresenterType extends LoadingPresenter> extends BaseFragment2<PresenterType> implements StatefulView {
    public boolean hasData = false;

    public static void setVisible(View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    @Override
    public final Context getContext() {
        // Returns the host activity, which is null while the fragment is detached; isTabletWidth
        // and isLandscape check for that.
        return getActivity();
    }

    /**
     * Only StatefulActivity and ContentActivity hosts answer; any other host gives false.
     */
    public final boolean isTabletWidth() {
        if (getActivity() == null) {
            return false;
        }
        if (getActivity() instanceof StatefulActivity) {
            return ((StatefulActivity) getActivity()).isTabletWidth();
        }
        if (getActivity() instanceof ContentActivity) {
            return ((ContentActivity) getActivity()).isTabletWidth();
        }
        return false;
    }

    /** Whether the device is a tablet: the host's tablet-width test, as isTabletWidth answers it. */
    public final boolean isTabletDevice() {
        return isTabletWidth();
    }

    /** Whether the screen is in landscape; a detached fragment reports false. */
    public final boolean isLandscape() {
        // The activity check comes first because getResources needs an attached fragment.
        return getActivity() != null
                && getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view.
        View inflate = layoutInflater.inflate(R.layout.layout_state_container, viewGroup, false);
        // Content is placed into the container before the view is returned; a content view that
        // createContentView did not attach itself is added here.
        ViewGroup container = (ViewGroup) inflate.findViewById(R.id.container);
        View content = createContentView(layoutInflater, container, bundle);
        if (content != null && content.getParent() == null) {
            container.addView(content);
        }
        final FloatingActionButton actionButton = (FloatingActionButton) inflate.findViewById(R.id.fab);
        if (actionButton != null) {
            // The listener is given this fragment and the value 28.
            actionButton.setOnClickListener(new SwitchingClickListener(28, StatefulFragment.this));
        }
        final Button retryButton = (Button) inflate.findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }

    /**
     * Change view state to content.
     */
    @Override
    public void setStateContent() {
        if (getView() == null) {
            return;
        }
        setVisible(getView().findViewById(R.id.loadingView), 8);
        setVisible(getView().findViewById(R.id.container), 0);
        setVisible(getView().findViewById(R.id.error_layout), 8);
    }

    /**
     * Shows error_layout, hides the other two views, and keeps the retry button tagless and
     * invisible.
     */
    public void showError(String errorMessage) {

        if (getView() == null) {
            return;
        }

        setVisible(getView().findViewById(R.id.loadingView), 8);
        setVisible(getView().findViewById(R.id.container), 8);
        setVisible(getView().findViewById(R.id.error_layout), 0);
        Button retryButton = (Button) getView().findViewById(R.id.error_retry_button);
        retryButton.setTag(null);
        retryButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public final void setStateError(Throwable throwable) {
        // The stack trace is formatted first, so an overriding showError receives it as text.
        showError(ThrowableFormatter.stackTraceToString(throwable));
    }


    @Override
    public void setStateLoading() {
        // Like the other state switches, this returns early before onCreateView and after the view
        // is destroyed.
        if (getView() == null) {
            return;
        }
        setVisible(getView().findViewById(R.id.loadingView), 0);
        setVisible(getView().findViewById(R.id.container), 8);
        setVisible(getView().findViewById(R.id.error_layout), 8);
    }
}

package presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.velvalix.app.R;

/**
 * A presenter-bound fragment inside the loading / content / error container: the subclass builds
 * its content in createView, into the container's content frame, and switches the three states
 * with setStateLoading, setStateContent and setStateError. Exactly one state is visible after
 * each switch; before the view exists a switch does nothing.
 */
public abstract class BaseFragment<PresenterType> extends BaseStateFragment<PresenterType> implements StatefulView {
    public boolean hasData = false;

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_state_container, container, false);
        ViewGroup content = (ViewGroup) root.findViewById(R.id.container);
        View contentView = createView(inflater, content, savedInstanceState);
        if (contentView != null && contentView.getParent() == null) {
            content.addView(contentView);
        }
        View retryButton = root.findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
        return root;
    }

    public boolean hasData() {
        return hasData;
    }

    public final boolean isTabletWidth() {
        return getActivity() != null && getResources().getBoolean(R.bool.isTabletWidth);
    }

    private void showState(int loading, int content, int error) {
        View root = getView();
        if (root == null) {
            return;
        }
        setVisible(root.findViewById(R.id.loadingView), loading);
        setVisible(root.findViewById(R.id.container), content);
        setVisible(root.findViewById(R.id.error_layout), error);
    }

    private static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setStateContent() {
        hasData = true;
        showState(View.GONE, View.VISIBLE, View.GONE);
    }

    public void setStateLoading() {
        showState(View.VISIBLE, View.GONE, View.GONE);
    }

    public void setStateError(Throwable throwable) {
        showState(View.GONE, View.GONE, View.VISIBLE);
    }
}

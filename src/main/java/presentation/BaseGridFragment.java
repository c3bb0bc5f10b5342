package presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvalix.app.R;

/**
 * A presenter-bound fragment in the loading / content / error container, like StatefulFragment
 * for presenters of any type: the subclass builds its content in createContentView, into the
 * container's content frame. hasData turns true once content was shown.
 */
public abstract class BaseGridFragment<PresenterType> extends BaseFragment2<PresenterType> implements StatefulView {
    public boolean hasData = false;
    // Grid screens switch this off in onCreate and start loading themselves once the view exists.
    public boolean autoLoad = true;

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.layout_state_container, viewGroup, false);
        ViewGroup container = (ViewGroup) root.findViewById(R.id.container);
        View content = createContentView(layoutInflater, container, bundle);
        if (content != null && content.getParent() == null) {
            container.addView(content);
        }
        View retryButton = root.findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
        return root;
    }

    public final boolean isTablet() {
        return getActivity() != null && getResources().getBoolean(R.bool.isTabletWidth);
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    private void showState(int loading, int content, int error) {
        View root = getView();
        if (root == null) {
            return;
        }
        StatefulFragment.setVisible(root.findViewById(R.id.loadingView), loading);
        StatefulFragment.setVisible(root.findViewById(R.id.container), content);
        StatefulFragment.setVisible(root.findViewById(R.id.error_layout), error);
    }

    @Override
    public void setStateContent() {
        hasData = true;
        showState(View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void setStateLoading() {
        showState(View.VISIBLE, View.GONE, View.GONE);
    }

    @Override
    public void setStateError(Throwable throwable) {
        showState(View.GONE, View.GONE, View.VISIBLE);
    }

    /** Shows the error state with a text (a stack trace, say) in the error layout. */
    public void showErrorText(String errorText) {
        View root = getView();
        if (root == null) {
            return;
        }
        View errorLayout = root.findViewById(R.id.error_layout);
        if (errorLayout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) errorLayout;
            TextView textView;
            if (group.getChildCount() > 0 && group.getChildAt(0) instanceof TextView) {
                textView = (TextView) group.getChildAt(0);
            } else {
                textView = new TextView(root.getContext());
                group.addView(textView, 0);
            }
            textView.setText(errorText);
        }
        showState(View.GONE, View.GONE, View.VISIBLE);
    }
}

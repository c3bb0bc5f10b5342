/*
 * Fragment base that lays out loading, content and error views in a state container, with the same
 * notification-permission flow as the activity version. onCreateView inflates
 * layout_state_container, places the subclass content in its container, wires the floating action
 * button and hides the retry button. The three setState methods then switch visibility among
 * loadingView, container and error_layout, looked up from getView each time.
 * checkNotificationPermission chooses between opening settings, showing a dialog with
 * NotificationPermissionListener callbacks, or doing nothing. onCreate registers the launcher
 * whose result goes to listener code 0.
 */
package presentation;

import app.navigation.Navigator;

import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import app.presenter3.TrackedPresenter;

import app.ui.ConfirmDialog;
import app.ui.CustomDialog;
import app.ui.SwitchingClickListener;

import app.support.ThrowableFormatter;

import mvp.PresenterHolder;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.app.R;

public abstract class NotificationPermissionFragment<PresenterType extends TrackedPresenter> extends BaseStateFragment<PresenterType> implements StatefulView {

    /**
     * Starts false and is only read here, through hasData.
     */
    public boolean hasData = false;
    public ActivityResultLauncher<String> launcher = null;

    /**
     * Created lazily in checkNotificationPermission. Listener code 1 reads it, so that listener
     * depends on the check having run first.
     */
    public NotificationPermissionChecker permissionHelper;

    /** The presenter under the name the sheets use for it. */
    public PresenterType getViewModel() {
        return getPresenter();
    }

    /**
     * Skips a null view, so a layout without one of the state views is passed over instead of
     * failing.
     */
    public static void setVisible(View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    @Override
    public final Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate; the listener built with code 0 receives the result in its
        // onResult.
        this.launcher = AppUtilsKt.registerFragmentPermissionLauncher(this, new NotificationPermissionListener(this, 0));
    }

    @Override
    public final void setStateContent() {
        // Each state switch does nothing while getView is null, that is, before onCreateView
        // returns and after the view is destroyed.
        if (getView() == null) {
            return;
        }
        setVisible(getView().findViewById(R.id.loadingView), 8);
        setVisible(getView().findViewById(R.id.container), 0);
        setVisible(getView().findViewById(R.id.error_layout), 8);
    }


    @Override
    public final void setStateError(Throwable th) {
        ThrowableFormatter.stackTraceToString(th);

        if (getView() == null) {
            return;
        }

        setVisible(getView().findViewById(R.id.loadingView), 8);
        setVisible(getView().findViewById(R.id.container), 8);
        setVisible(getView().findViewById(R.id.error_layout), 0);
        // The retry button is cleared of its tag and kept invisible, matching onCreateView, so the
        // error layout shows no retry action.
        Button retryButton = (Button) getView().findViewById(R.id.error_retry_button);
        retryButton.setTag(null);
        retryButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public final void setStateLoading() {
        if (getView() == null) {
            return;
        }
        setVisible(getView().findViewById(R.id.loadingView), 0);
        setVisible(getView().findViewById(R.id.container), 8);
        setVisible(getView().findViewById(R.id.error_layout), 8);
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.layout_state_container, viewGroup, false);
        // The subclass may attach its view to the container itself. Only a returned view with no
        // parent is added, which avoids the exception addView throws for a view that already has
        // one.
        View content = createContentView(layoutInflater, (ViewGroup) inflate.findViewById(R.id.container), bundle);
        if (content != null && content.getParent() == null) {
            ((ViewGroup) inflate.findViewById(R.id.container)).addView(content);
        }
        final FloatingActionButton actionButton = (FloatingActionButton) inflate.findViewById(R.id.fab);
        if (actionButton != null) {
            // The listener is given this fragment and the value 29.
            actionButton.setOnClickListener(new SwitchingClickListener(29, NotificationPermissionFragment.this));
        }
        final Button retryButton = (Button) inflate.findViewById(R.id.error_retry_button);
        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }

    public final void requestNotifications() {
        TrackedPresenter trackedPresenter = (TrackedPresenter) this.presenterHolder.getPresenter();
        Object obj = trackedPresenter.view;
        String str = trackedPresenter.referrer;

        Navigator.openChannelNotificationSettings(obj, str);

    }

    /**
     * Follows the activity version's decision tree. Below API 33, or for an enabled favorite, it
     * opens settings and returns true; a favorite that is not enabled returns false. Otherwise a
     * missing permission shows the ConfirmDialog with listener codes 4, 5 and 3. A granted
     * permission without a rationale shows the CustomDialog with codes 1, 2 and 3. A rationale
     * case opens settings only when enabled.
     */
    public final Boolean checkNotificationPermission() {
        if (this.permissionHelper == null) {
            // requireContext throws while the fragment is detached, so this check must run while
            // it is attached.
            this.permissionHelper = new NotificationPermissionChecker(requireContext());
        }
        if (Build.VERSION.SDK_INT < 33) {
            requestNotifications();
            return true;
        }
        PresenterHolder presenterHolder = this.presenterHolder;
        if (((TrackedPresenter) presenterHolder.getPresenter()).isFavorite() && ((TrackedPresenter) presenterHolder.getPresenter()).enabled) {
            requestNotifications();
            return true;
        } else if (((TrackedPresenter) presenterHolder.getPresenter()).isFavorite()) {
            return false;
        } else {
            if (!this.permissionHelper.isGranted()) {
                ((TrackedPresenter) presenterHolder.getPresenter()).trackOpen();

                new ConfirmDialog(requireContext(), new NotificationPermissionListener(this, 4), new NotificationPermissionListener(this, 5), new NotificationPermissionListener(this, 3)).dialog.show();
                ((TrackedPresenter) presenterHolder.getPresenter()).removeFavorite();
                return true;
            } else if (!this.permissionHelper.shouldShowRationale(((TrackedPresenter) presenterHolder.getPresenter()).referrer)) {
                if (this.permissionHelper == null) {
                    this.permissionHelper = new NotificationPermissionChecker(requireContext());
                }
                ((TrackedPresenter) presenterHolder.getPresenter()).trackOpen();

                new CustomDialog(requireContext(), new NotificationPermissionListener(this, 1), new NotificationPermissionListener(this, 2), new NotificationPermissionListener(this, 3)).dialog.show();
                ((TrackedPresenter) presenterHolder.getPresenter()).removeFavorite();
                return true;
            } else if (((TrackedPresenter) presenterHolder.getPresenter()).enabled) {
                requestNotifications();
                return true;
            } else {
                return false;
            }
        }
    }
}

/*
 * Ties a Nucleus presenter to the fragment lifecycle through PresenterLifecycleDelegate. Presenter
 * state is restored in onCreate and saved in onSaveInstanceState under the same key. The view is
 * attached in onResume and dropped in onPause. The presenter is destroyed in onDestroy unless the
 * activity is changing configuration, or at each pause when restartPresenter is false.
 */
package com.velvalix.app.ui.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.velvalix.app.nucleus.factory.ReflectionPresenterFactory;
import com.velvalix.app.nucleus.presenter.Presenter;
import com.velvalix.app.nucleus.view.PresenterLifecycleDelegate;

public class NucleusMgSupportFragment<P extends Presenter> extends Fragment {

    private PresenterLifecycleDelegate<P> presenterDelegate;

    {
        // Instance initializers run before any constructor body, and getClass returns the concrete
        // subclass, so the presenter type comes from that subclass's annotation.
        presenterDelegate = new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromAnnotation(getClass()));
    }
    private boolean restartPresenter = true;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterDelegate.restoreState(savedInstanceState.getBundle("presenter_state"));
        }
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same "presenter_state" key that onCreate() reads back, so both must change
        // together.
        outState.putBundle("presenter_state", presenterDelegate.saveState());
    }

    public void setRestartPresenter(boolean restartPresenter) {
        this.restartPresenter = restartPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenterDelegate.takeView(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        presenterDelegate.dropView();

        // With restart off, the presenter is destroyed at every pause instead of surviving until
        // onDestroy.
        if (! restartPresenter) {
            presenterDelegate.destroyPresenter(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is kept across rotation and destroyed otherwise. This requires the
        // fragment to still have its activity during onDestroy.
        presenterDelegate.destroyPresenter(!getActivity().isChangingConfigurations());
    }
}

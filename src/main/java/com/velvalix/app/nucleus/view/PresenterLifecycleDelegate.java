/*
 * Manages one presenter on behalf of a view. getPresenter obtains the presenter lazily. It first
 * looks up the id from saved state in PresenterStorage; otherwise it creates one through the
 * factory, registers it and hands it its saved bundle. takeView and dropView attach and detach the
 * view once each, guarded by viewAttached. saveState writes both the presenter's own bundle and
 * its storage id, and the saved state is consumed by the next getPresenter call.
 */
package com.velvalix.app.nucleus.view;

import android.os.Bundle;

import com.velvalix.app.nucleus.factory.PresenterFactory;
import com.velvalix.app.nucleus.factory.PresenterStorage;
import com.velvalix.app.nucleus.presenter.Presenter;

public final class PresenterLifecycleDelegate<P extends Presenter> {
  private Bundle savedState;
  private P presenter;
  private PresenterFactory<P> presenterFactory;
  private boolean viewAttached;

  public PresenterLifecycleDelegate(PresenterFactory<P> presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  public PresenterFactory<P> getPresenterFactory() {
    return presenterFactory;
  }

  @SuppressWarnings("unchecked")
  public void restoreState(Bundle state) {
    if (presenter == null) {
      // Stores a deep copy made by round-tripping through bytes. The call is ignored once a
      // presenter already exists.
      this.savedState = ParcelFn.fromBytes(ParcelFn.toBytes(state));
    }
  }

  public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
    // Once a presenter exists, getPresenter would never call a new factory, so the change is
    // rejected.
    if (presenter != null) {
      throw new IllegalArgumentException(
              "setPresenterFactory() should be called before onResume()");
    }
    this.presenterFactory = presenterFactory;
  }

  public void takeView(Object view) {
    // Ensures a presenter exists before attaching; the flag stops a repeated takeView from
    // attaching twice.
    getPresenter();

    if (presenter != null && !viewAttached) {
      presenter.takeView(view);
      viewAttached = true;
    }
  }

  public void destroyPresenter(boolean finalDestroy) {
    // With finalDestroy false the presenter stays alive and in storage for reuse.
    if (presenter != null && finalDestroy) {
      presenter.destroy();
      presenter = null;
    }
  }

  public P getPresenter() {
    if (presenterFactory != null) {
      if (presenter == null && savedState != null) {
        // Attempt to restore presenter from cache
        String presenterId = savedState.getString("presenter_id");
        // Yields null when the id is unknown, e.g. after a process restart has emptied the
        // singleton maps. The code then falls through to creating a new presenter.
        presenter = PresenterStorage.INSTANCE.getPresenter(presenterId);
      }

      if (presenter == null) {
        // Cache miss or no saved state, so create new presenter
        presenter = presenterFactory.create();
        // Add new presenter to cache
        PresenterStorage.INSTANCE.addPresenter(presenter);
        // restore presenter state
        presenter.restoreState(savedState == null ? null : savedState.getBundle("presenter"));
      }

      // Saved state is used once. Clearing it stops later calls from re-reading a stale id or
      // bundle.
      savedState = null;
    }
    return presenter;
  }

  public Bundle saveState() {
    Bundle data = new Bundle();
    // Forces creation, so even a presenter that was never attached has state and an id to save.
    getPresenter();

    if (presenter != null) {
      Bundle presenterState = new Bundle();
      presenter.saveState(presenterState);
      data.putBundle("presenter", presenterState);
      data.putString("presenter_id", (String) PresenterStorage.INSTANCE.getPresenterId(presenter));
    }

    // When there is no presenter the bundle is empty. Restoring from it finds no id and creates a
    // new presenter that receives a null bundle.
    return data;
  }

  public void dropView() {
    if (presenter != null && viewAttached) {
      presenter.dropView();
      viewAttached = false;
    }
  }
}

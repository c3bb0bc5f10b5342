/*
 * Activity base class that ties a presenter's lifetime to the activity through a
 * PresenterLifecycleDelegate. The presenter type comes from the subclass's RequiresPresenter
 * annotation. The presenter is attached on resume and detached on pause, and its state is saved
 * under and restored from the "presenter_state" bundle entry. It is destroyed only when the
 * activity is not being recreated for a configuration change.
 */
package com.velvalix.app.nucleus.view;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.velvalix.app.nucleus.factory.ReflectionPresenterFactory;
import com.velvalix.app.nucleus.presenter.Presenter;

public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity {
  /**
   * getClass() returns the concrete subclass, so its annotation picks the presenter. Without one
   * the factory is null and getPresenter returns null.
   */
  private PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<P>(ReflectionPresenterFactory.<P>fromAnnotation(
          getClass()));

  public P getPresenter() {
    return presenterDelegate.getPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      presenterDelegate.restoreState(savedInstanceState.getBundle("presenter_state"));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // During a configuration change the presenter stays alive and registered in PresenterStorage,
    // so the recreated activity finds it again by its saved id.
    presenterDelegate.destroyPresenter(!isChangingConfigurations());
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenterDelegate.dropView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenterDelegate.takeView(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBundle("presenter_state", presenterDelegate.saveState());
  }
}

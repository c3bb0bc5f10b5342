/*
 * Base presenter holding a nullable view reference and a list of destroy listeners. The public
 * calls takeView, dropView, restoreState, saveState and destroy each forward to a protected hook
 * that subclasses override. The view is set before onTakeView runs and cleared only after
 * onDropView2 returns, so both hooks can still reach it.
 */
package com.velvalix.app.nucleus.presenter;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class Presenter<View> {
  private View view;
  /**
   * A copy-on-write list lets listeners be added while destroy is iterating, without a concurrent
   * modification error.
   */
  private CopyOnWriteArrayList<OnDestroyListener> destroyListeners =
          new CopyOnWriteArrayList<OnDestroyListener>();

  public void addOnDestroyListener(OnDestroyListener onDestroyListener) {
    destroyListeners.add(onDestroyListener);
  }

  protected void onTakeView(View view) {
  }

  protected void onDestroy2() {
  }

  protected void onDropView2() {
  }

  protected void onCreate(Bundle savedState) {
  }

  protected void onSave(Bundle state) {
  }

  public void takeView(View view) {
    this.view = view;
    onTakeView(view);
  }

  public View getView() {
    return view;
  }

  public void restoreState(Bundle savedState) {
    onCreate(savedState);
  }

  public void destroy() {
    // Listeners, such as the one PresenterStorage adds, run before the onDestroy2 hook.
    for (OnDestroyListener onDestroyListener : destroyListeners) {
      onDestroyListener.onDestroy();
    }
    onDestroy2();
  }

  public void saveState(Bundle state) {
    onSave(state);
  }

  public void dropView() {
    onDropView2();
    view = null;
  }

  public interface OnDestroyListener {
    void onDestroy();
  }

}

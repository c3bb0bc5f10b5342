/*
 * Keeps a process-wide, two-way map between presenters and generated string ids, so a presenter
 * can be found again from an id saved in a state bundle. addPresenter registers both directions
 * and attaches a destroy listener, so destroying the presenter removes both entries.
 */
package com.velvalix.app.nucleus.factory;

import com.velvalix.app.nucleus.presenter.Presenter;

import java.util.HashMap;

public enum PresenterStorage {
  INSTANCE;
  private HashMap<String, Presenter> presentersById = new HashMap();
  private HashMap<Presenter, String> idsByPresenter = new HashMap();

  @SuppressWarnings("unchecked")
  public <P> P getPresenter(String id) {
    return (P) presentersById.get(id);
  }

  public void addPresenter(final Presenter presenter) {
    // The id joins the class simple name, the nanosecond clock and a random int, e.g.
    // "Foo/<nanos>/<random>" for class Foo, which makes a clash between two presenters unlikely.
    String id = presenter.getClass()
            .getSimpleName() + "/" + System.nanoTime() + "/" + (int) (Math.random() * Integer.MAX_VALUE);
    presentersById.put(id, presenter);
    idsByPresenter.put(presenter, id);

    presenter.addOnDestroyListener(new Presenter.OnDestroyListener() {
      @Override
      public void onDestroy() {
        // Removing the reverse entry returns the id, which then drops the forward entry, so both
        // maps lose the presenter together.
        presentersById.remove(idsByPresenter.remove(presenter));
      }
    });
  }

  public String getPresenterId(Presenter presenter) {
    return idsByPresenter.get(presenter);
  }
}

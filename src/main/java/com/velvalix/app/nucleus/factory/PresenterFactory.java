/*
 * Declares the one-method contract that produces a presenter of type P whenever create is called.
 */
package com.velvalix.app.nucleus.factory;

import com.velvalix.app.nucleus.presenter.Presenter;

public interface PresenterFactory<P extends Presenter> {
  P create();
}

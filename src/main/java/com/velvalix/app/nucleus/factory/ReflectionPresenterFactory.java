/*
 * Builds presenters by reflection from a stored Class object. fromAnnotation reads that class from
 * a RequiresPresenter annotation on a view class, and create instantiates a new presenter of it on
 * each call.
 */
package com.velvalix.app.nucleus.factory;

import com.velvalix.app.nucleus.presenter.Presenter;

public class ReflectionPresenterFactory<P extends Presenter> implements PresenterFactory<P> {
  private Class<P> presenterClass;

  public ReflectionPresenterFactory(Class<P> presenterClass) {
    this.presenterClass = presenterClass;
  }

  /**
   * Returns null when neither the view class nor, because the annotation is inherited, any
   * superclass carries RequiresPresenter. The annotation value is cast unchecked to Class<P>.
   */
  public static <P extends Presenter> ReflectionPresenterFactory<P> fromAnnotation(Class<?> view) {
    Class<P> presenterClass = null;
    RequiresPresenter requirePresenterAnnotation = view.getAnnotation(RequiresPresenter.class);
    if (requirePresenterAnnotation != null) {
      presenterClass = (Class<P>) requirePresenterAnnotation.value();
    }
    if (presenterClass == null) {
      return null;
    } else {
      return new ReflectionPresenterFactory<P>(presenterClass);
    }
  }

  @Override
  public P create() {
    try {
      // Needs an accessible no-argument constructor; any reflection failure, or an exception
      // thrown by the constructor, is rethrown wrapped in a RuntimeException.
      return presenterClass.newInstance();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

/*
 * Names the presenter class a view needs. It is kept at runtime and inherited by subclasses so
 * ReflectionPresenterFactory.fromAnnotation can read it.
 */
package com.velvalix.app.nucleus.factory;

import com.velvalix.app.nucleus.presenter.Presenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {
  Class<?> value();
}

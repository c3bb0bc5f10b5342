package com.velvalix.app.presenter.base;

import com.velvalix.app.NavigationManager;
import com.velvalix.app.api.base.BaseAPIClient;

/**
 * Sets the two fields that every PresenterBase subclass shares; the component in
 * com.velvalix.app.di reaches the protected fields only through here.
 */
public final class PresenterBase_MembersInjector {
  private PresenterBase_MembersInjector() {
  }

  public static void injectApiClient(PresenterBase<?> instance, BaseAPIClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectNavigationManager(PresenterBase<?> instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}

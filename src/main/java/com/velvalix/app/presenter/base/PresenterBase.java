/*
 * Presenter base that fills its injected API client and navigation manager through
 * VelvalixApp.inject in onCreate, and runs that injection before the superclass onCreate.
 */
package com.velvalix.app.presenter.base;

import android.os.Bundle;

import com.velvalix.app.NavigationManager;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.nucleus.presenter.Presenter;

import javax.inject.Inject;

public class PresenterBase<ViewType> extends Presenter<ViewType> {

    @Inject
    protected BaseAPIClient apiClient;
    @Inject
    protected NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedState) {
        VelvalixApp.inject(this);
        super.onCreate(savedState);
    }
}

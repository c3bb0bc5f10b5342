package com.velvalix.app.di;

import android.content.Context;

import com.velvalix.app.di.base.BaseAppComponent;

/**
 * The app's component; DaggerVelvalixAppComponent implements it from VelvalixAppModule.
 */
public interface VelvalixAppComponent extends BaseAppComponent {
    /**
     * The application context from VelvalixAppModule.
     */
    Context context();

    /** The older NavigationManager, used by the presenters in com.velvalix.app.presenter. */
    void inject(com.velvalix.app.NavigationManager navigationManager);

    void inject(com.velvalix.app.presenter.SettingsMainPresenter settingsMainPresenter);

    void inject(com.velvalix.app.presenter.ExperimentalPresenter experimentalPresenter);
}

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
}

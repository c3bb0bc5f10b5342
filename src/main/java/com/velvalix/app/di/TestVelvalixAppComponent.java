package com.velvalix.app.di;

import android.content.Context;

import com.velvalix.app.di.base.BaseAppComponent;

/**
 * The test variant of the app's component, built from TestVelvalixAppModule.
 */
public interface TestVelvalixAppComponent extends BaseAppComponent {
    /**
     * The application context from TestVelvalixAppModule.
     */
    Context context();
}

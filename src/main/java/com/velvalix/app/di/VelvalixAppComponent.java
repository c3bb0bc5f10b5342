package com.velvalix.app.di;

import com.velvalix.app.di.base.BaseAppComponent;

/**
 * The app's component; DaggerVelvalixAppComponent implements it from VelvalixAppModule.
 */
public interface VelvalixAppComponent extends BaseAppComponent {
}

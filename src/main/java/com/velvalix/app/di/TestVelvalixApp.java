/*
 * Test Application that, once onCreate runs, builds a TestVelvalixAppComponent from a
 * TestVelvalixAppModule wrapping itself and hands it out through BaseApp's
 * getApplicationComponent.
 */
package com.velvalix.app.di;

import app.presenter.ComponentBuilder;

import android.annotation.SuppressLint;
import android.app.Application;

import com.velvalix.app.di.base.BaseApp;
import com.velvalix.app.di.base.BaseAppComponent;

/**
 * Silences lint's check that an Application subclass is declared in the manifest.
 */
@SuppressLint("Registered")
public class TestVelvalixApp extends Application implements BaseApp {
    private TestVelvalixAppComponent applicationComponent;

    private void initializeInjector() {
        this.applicationComponent = (TestVelvalixAppComponent) ComponentBuilder.build(TestVelvalixAppComponent.class, new Object[]{new TestVelvalixAppModule(this)});
    }

    @Override // com.velvalix.app.di.base.BaseApp
    public BaseAppComponent getApplicationComponent() {
        // Returns null if called before onCreate has built the component.
        return this.applicationComponent;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        initializeInjector();
    }
}

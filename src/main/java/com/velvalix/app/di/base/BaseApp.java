package com.velvalix.app.di.base;

/**
 * An application that holds the app's dependency component.
 */
public interface BaseApp {
    BaseAppComponent getApplicationComponent();
}

/*
 * Passes any throwable that WorkManager reports during initialisation to VelvalixApp.logError;
 * nothing here rethrows it.
 */
package com.velvalix.app.di;

import androidx.work.InitializationExceptionHandler;

/**
 * Hands WorkManager initialisation failures to VelvalixApp.logError.
 */
public final class WorkInitErrorHandler implements InitializationExceptionHandler {
    @Override
    public void handleException(Throwable throwable) {
        VelvalixApp.logError(throwable);
    }
}

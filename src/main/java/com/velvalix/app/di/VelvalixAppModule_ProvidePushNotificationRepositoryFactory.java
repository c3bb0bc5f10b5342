/*
 * javax.inject.Provider for NotificationPromptHelper that delegates every request to
 * VelvalixAppModule.providePushNotificationRepository, holding nothing but the module.
 */
package com.velvalix.app.di;

import app.shopping.NotificationPromptHelper;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvidePushNotificationRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvidePushNotificationRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    /**
     * Factory method equivalent to new; callers can use either.
     */
    public static VelvalixAppModule_ProvidePushNotificationRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvidePushNotificationRepositoryFactory(velvalixAppModule);
    }

    /**
     * Calls the module once and returns that exact object after the null check; a null result
     * becomes a NullPointerException here.
     */
    public static NotificationPromptHelper providePushNotificationRepository(VelvalixAppModule velvalixAppModule) {
        NotificationPromptHelper notificationPromptHelper = velvalixAppModule.providePushNotificationRepository();
        // The static and get() paths both pass the result to Preconditions.checkNotNullFromProvides.
        Preconditions.checkNotNullFromProvides(notificationPromptHelper);
        return notificationPromptHelper;
    }

    @Override
    public NotificationPromptHelper get() {
        // No memoization, so the module decides whether instances are shared.
        return providePushNotificationRepository(this.module);
    }
}

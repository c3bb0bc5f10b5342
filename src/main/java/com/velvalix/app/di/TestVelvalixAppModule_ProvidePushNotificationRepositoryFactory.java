/*
 * Supplies the NotificationPromptHelper from
 * TestVelvalixAppModule.providePushNotificationRepository. The factory holds only the module
 * passed in and forwards to it whenever get is called.
 */
package com.velvalix.app.di;

import app.shopping.NotificationPromptHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.providePushNotificationRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvidePushNotificationRepositoryFactory implements Factory<NotificationPromptHelper> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvidePushNotificationRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<NotificationPromptHelper> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvidePushNotificationRepositoryFactory(module);
    }

    @Override
    public NotificationPromptHelper get() {
        // No instance is kept between calls, so the module runs every time. A null helper is
        // rejected with a NullPointerException that carries this message.
        return Preconditions.checkNotNull(module.providePushNotificationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

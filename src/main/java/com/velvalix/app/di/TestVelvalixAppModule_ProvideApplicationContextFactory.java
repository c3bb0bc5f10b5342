/*
 * Hands out the Context returned by TestVelvalixAppModule.provideApplicationContext each time get
 * runs, delegating to the single module held in the field.
 */
package com.velvalix.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideApplicationContext() to the test component.
 */
public final class TestVelvalixAppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideApplicationContextFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<Context> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideApplicationContextFactory(module);
    }

    @Override
    public Context get() {
        // Every call reaches the module afresh. If provideApplicationContext returns null,
        // checkNotNull throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the TutorialRepositoryHolder returned by
 * TestVelvalixAppModule.provideInAppTutorialsRepository. The factory holds only the module and
 * defers to it each time get is called.
 */
package com.velvalix.app.di;

import app.shopping.TutorialRepositoryHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideInAppTutorialsRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideInAppTutorialsRepositoryFactory implements Factory<TutorialRepositoryHolder> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<TutorialRepositoryHolder> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(module);
    }

    @Override
    public TutorialRepositoryHolder get() {
        // The module method runs on every get, with no caching here. A null return is not
        // injected; it throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideInAppTutorialsRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

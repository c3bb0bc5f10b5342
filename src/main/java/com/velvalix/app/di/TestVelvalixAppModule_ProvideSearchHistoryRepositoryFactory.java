/*
 * Supplies a SearchHistory from TestVelvalixAppModule.provideSearchHistoryRepository, asking the
 * stored module whenever get is invoked.
 */
package com.velvalix.app.di;

import app.shopping.SearchHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideSearchHistoryRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideSearchHistoryRepositoryFactory implements Factory<SearchHistory> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideSearchHistoryRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<SearchHistory> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideSearchHistoryRepositoryFactory(module);
    }

    @Override
    public SearchHistory get() {
        // Nothing is cached here; one shared history relies on the module. A null from the module
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSearchHistoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

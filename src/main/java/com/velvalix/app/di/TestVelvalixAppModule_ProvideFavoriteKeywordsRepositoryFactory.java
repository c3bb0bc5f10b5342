/*
 * Turns TestVelvalixAppModule.provideFavoriteKeywordsRepository into a Factory of
 * FavoriteKeywordsRepository. It keeps the module from construction and asks it again on each get.
 */
package com.velvalix.app.di;

import app.shopping.FavoriteKeywordsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideFavoriteKeywordsRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory implements Factory<FavoriteKeywordsRepository> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<FavoriteKeywordsRepository> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory(module);
    }

    @Override
    public FavoriteKeywordsRepository get() {
        // No instance is cached in this class. When the module returns null, checkNotNull throws
        // NullPointerException with this text rather than letting null reach an injection site.
        return Preconditions.checkNotNull(module.provideFavoriteKeywordsRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

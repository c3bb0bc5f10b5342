/*
 * Provider for SearchHistory: one VelvalixAppModule is captured, and each get() runs the static
 * method, which calls the module and refuses a null result.
 */
package com.velvalix.app.di;

import app.shopping.SearchHistory;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideSearchHistoryRepositoryFactory implements javax.inject.Provider {
    /**
     * Never reassigned after construction.
     */
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideSearchHistoryRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideSearchHistoryRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideSearchHistoryRepositoryFactory(velvalixAppModule);
    }

    public static SearchHistory provideSearchHistoryRepository(VelvalixAppModule velvalixAppModule) {
        SearchHistory searchHistory = velvalixAppModule.provideSearchHistoryRepository();
        // Throws NullPointerException when the module gives back null.
        Preconditions.checkNotNullFromProvides(searchHistory);
        return searchHistory;
    }

    @Override
    public SearchHistory get() {
        // No caching here; repeated calls repeat the module call.
        return provideSearchHistoryRepository(this.module);
    }
}

/*
 * Supplies the ShoppingListManager made by TestVelvalixAppModule.provideShoppingListsRepository.
 * The module is stored once and called on every get.
 */
package com.velvalix.app.di;

import app.shopping.ShoppingListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideShoppingListsRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideShoppingListsRepositoryFactory implements Factory<ShoppingListManager> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideShoppingListsRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<ShoppingListManager> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideShoppingListsRepositoryFactory(module);
    }

    @Override
    public ShoppingListManager get() {
        // Every get repeats the module call. If it returns null, checkNotNull throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideShoppingListsRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Adapts VelvalixAppModule.provideShoppingListsRepository, which yields a ShoppingListManager, to
 * javax.inject.Provider; get() simply calls the static method with the stored module.
 */
package com.velvalix.app.di;

import app.shopping.ShoppingListManager;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideShoppingListsRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideShoppingListsRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideShoppingListsRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideShoppingListsRepositoryFactory(velvalixAppModule);
    }

    /**
     * The result is the module's object itself, returned after a null check that throws
     * NullPointerException on null.
     */
    public static ShoppingListManager provideShoppingListsRepository(VelvalixAppModule velvalixAppModule) {
        ShoppingListManager shoppingListManager = velvalixAppModule.provideShoppingListsRepository();
        // Both entry points share this Preconditions.checkNotNullFromProvides step.
        Preconditions.checkNotNullFromProvides(shoppingListManager);
        return shoppingListManager;
    }

    @Override
    public ShoppingListManager get() {
        // Runs the module method on every call; the factory keeps no value.
        return provideShoppingListsRepository(this.module);
    }
}

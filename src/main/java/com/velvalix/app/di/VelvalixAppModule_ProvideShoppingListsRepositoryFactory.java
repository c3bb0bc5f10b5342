package com.velvalix.app.di;

import app.shopping.ShoppingListManager;

import l4.K4_2;

/**
 * Stores the module reference only; ShoppingListManager instances are not cached here, so each
 * get() returns what the module gives.
 */
public final class VelvalixAppModule_ProvideShoppingListsRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideShoppingListsRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideShoppingListsRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideShoppingListsRepositoryFactory(velvalixAppModule);
    }

    public static ShoppingListManager provideShoppingListsRepository(VelvalixAppModule velvalixAppModule) {
        ShoppingListManager shoppingListManager = velvalixAppModule.provideShoppingListsRepository();
        // Both entry points share this K4_2.a step.
        K4_2.a(shoppingListManager);
        return shoppingListManager;
    }

    @Override
    public ShoppingListManager get() {
        return provideShoppingListsRepository(this.module);
    }
}

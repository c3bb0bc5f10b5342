/*
 * Exposes the module's application Context through javax.inject.Provider; get forwards to the
 * static provideApplicationContext, which callers can also use directly with a module instance.
 */
package com.velvalix.app.di;

import android.content.Context;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideApplicationContextFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public Context get() {
        return provideApplicationContext(module);
    }

    public VelvalixAppModule_ProvideApplicationContextFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideApplicationContextFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideApplicationContextFactory(module);
    }

    public static Context provideApplicationContext(VelvalixAppModule module) {
        Context context = module.provideApplicationContext();
        // A null from the module fails here with NullPointerException instead of reaching the
        // class being injected.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}

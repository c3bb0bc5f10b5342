/*
 * Adapts VelvalixAppModule.provideLocationRepository to javax.inject.Provider; get and the static
 * method share one path, the module call followed by the null check.
 */
package com.velvalix.app.di;

import app.shopping.LocationRepository;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideLocationRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public LocationRepository get() {
        return provideLocationRepository(module);
    }

    public VelvalixAppModule_ProvideLocationRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideLocationRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideLocationRepositoryFactory(module);
    }

    public static LocationRepository provideLocationRepository(VelvalixAppModule module) {
        LocationRepository locationRepository = module.provideLocationRepository();
        // A null LocationRepository from the module ends here in a NullPointerException, and every
        // successful call returns a separate instance.
        Preconditions.checkNotNullFromProvides(locationRepository);
        return locationRepository;
    }
}

/*
 * Supplies TutorialRepositoryHolder through javax.inject.Provider by calling
 * VelvalixAppModule.provideInAppTutorialsRepository. create is a static shortcut for the
 * constructor, and get forwards to the static provider method.
 */
package com.velvalix.app.di;

import app.shopping.TutorialRepositoryHolder;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public TutorialRepositoryHolder get() {
        return provideInAppTutorialsRepository(module);
    }

    public VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(module);
    }

    public static TutorialRepositoryHolder provideInAppTutorialsRepository(VelvalixAppModule module) {
        TutorialRepositoryHolder tutorialRepositoryHolder = module.provideInAppTutorialsRepository();
        // The module builds each holder fresh from the application, and a null one is turned into
        // a NullPointerException here.
        Preconditions.checkNotNullFromProvides(tutorialRepositoryHolder);
        return tutorialRepositoryHolder;
    }
}

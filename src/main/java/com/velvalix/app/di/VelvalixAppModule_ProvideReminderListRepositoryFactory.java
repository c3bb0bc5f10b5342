/*
 * Wraps VelvalixAppModule.provideReminderListRepository as a Dagger Factory. create and the
 * constructor only store the module, and each get forwards to it with a null check.
 */
package com.velvalix.app.di;

import com.velvalix.app.repository.ReminderListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideReminderListRepositoryFactory
    implements Factory<ReminderListRepository> {
  private final VelvalixAppModule module;

  public VelvalixAppModule_ProvideReminderListRepositoryFactory(VelvalixAppModule module) {
    this.module = module;
  }

  public static Factory<ReminderListRepository> create(VelvalixAppModule module) {
    return new VelvalixAppModule_ProvideReminderListRepositoryFactory(module);
  }

  /**
   * Calls the module directly, so a null result comes back unchecked.
   */
  public static ReminderListRepository proxyProvideReminderListRepository(VelvalixAppModule module) {
    return module.provideReminderListRepository();
  }

  @Override
  public ReminderListRepository get() {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(this.module.provideReminderListRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

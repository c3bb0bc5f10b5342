/*
 * Hands out the ReminderListRepository that TestVelvalixAppModule.provideShoppingListRepository
 * returns, through Dagger's Factory interface. Each get calls the module again, so caching is left
 * to the module.
 */
package com.velvalix.app.di;

import com.velvalix.app.repository.ReminderListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestVelvalixAppModule_ProvideShoppingListRepositoryFactory
  implements Factory<ReminderListRepository>
{
  private final TestVelvalixAppModule module;
  
  public TestVelvalixAppModule_ProvideShoppingListRepositoryFactory(TestVelvalixAppModule module)
  {
    this.module = module;
  }
  
  public static Factory<ReminderListRepository> create(TestVelvalixAppModule module)
  {
    return new TestVelvalixAppModule_ProvideShoppingListRepositoryFactory(module);
  }
  
  /**
   * Returns the module's result as it is, null included, with no check.
   */
  public static ReminderListRepository proxyProvideShoppingListRepository(TestVelvalixAppModule module)
  {
    return module.provideShoppingListRepository();
  }
  
  @Override
  public ReminderListRepository get()
  {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideShoppingListRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

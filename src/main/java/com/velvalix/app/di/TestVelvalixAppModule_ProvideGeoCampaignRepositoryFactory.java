/*
 * Hands out the GeoCampaignRepository of a TestVelvalixAppModule through Dagger's Factory
 * interface. It calls the module again on every get, so any caching is left to the module.
 */
package com.velvalix.app.di;

import com.velvalix.app.repository.GeoCampaignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestVelvalixAppModule_ProvideGeoCampaignRepositoryFactory
  implements Factory<GeoCampaignRepository>
{
  private final TestVelvalixAppModule module;
  
  public TestVelvalixAppModule_ProvideGeoCampaignRepositoryFactory(TestVelvalixAppModule module)
  {
    this.module = module;
  }
  
  public static Factory<GeoCampaignRepository> create(TestVelvalixAppModule module)
  {
    return new TestVelvalixAppModule_ProvideGeoCampaignRepositoryFactory(module);
  }
  
  /**
   * Unlike get, passes a null result through unchecked.
   */
  public static GeoCampaignRepository proxyProvideGeoCampaignRepository(TestVelvalixAppModule module)
  {
    return module.provideGeoCampaignRepository();
  }
  
  @Override
  public GeoCampaignRepository get()
  {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGeoCampaignRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

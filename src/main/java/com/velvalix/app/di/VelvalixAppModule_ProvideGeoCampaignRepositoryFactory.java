/*
 * Supplies the GeoCampaignRepository of a VelvalixAppModule through Dagger's Factory interface. It
 * forwards every get to the module it was built with and adds only a null check.
 */
package com.velvalix.app.di;

import com.velvalix.app.repository.GeoCampaignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideGeoCampaignRepositoryFactory
  implements Factory<GeoCampaignRepository>
{
  private final VelvalixAppModule module;
  
  public VelvalixAppModule_ProvideGeoCampaignRepositoryFactory(VelvalixAppModule module)
  {
    this.module = module;
  }
  
  public static Factory<GeoCampaignRepository> create(VelvalixAppModule module)
  {
    return new VelvalixAppModule_ProvideGeoCampaignRepositoryFactory(module);
  }
  
  /**
   * Skips the null check that get applies.
   */
  public static GeoCampaignRepository proxyProvideGeoCampaignRepository(VelvalixAppModule module)
  {
    return module.provideGeoCampaignRepository();
  }
  
  @Override
  public GeoCampaignRepository get()
  {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGeoCampaignRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

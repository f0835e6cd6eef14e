/*
 * Supplies UserDetailDatabase by fetching the Application from applicationProvider and passing it
 * to AppModule.provideDatabase. Whether repeated get() calls share one database object depends on
 * the module and on any scoping around this factory, since nothing is kept here.
 */
package co.brivenia.richmanmarket.di.module;

import android.app.Application;

import co.brivenia.richmanmarket.data.local.UserDetailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<UserDetailDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  

  /**
   * These asserts check for null only when Java assertions are enabled.
   */
  public AppModule_ProvideDatabaseFactory(
      AppModule module,
      Provider<Application> applicationProvider
  ) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDetailDatabase get() {  
    // The Application is obtained first and then handed to the module. A null database result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDatabase(applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetailDatabase> create(
      AppModule module, Provider<Application> applicationProvider) {  
    return new AppModule_ProvideDatabaseFactory(module, applicationProvider);
  }
}

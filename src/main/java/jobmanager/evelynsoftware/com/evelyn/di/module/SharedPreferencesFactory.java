/*
 * Provides SharedPreferences. Each get() asks the context provider for the Application, has
 * PreferencesModule open the app's private preferences file from it, and rejects null. This
 * factory sits first in the storage chain, so the context provider must exist before the store and
 * holder providers are built.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(
      PreferencesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }
}

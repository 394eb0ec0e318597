/*
 * Provides PreferenceHolder. Each get() takes the key-value store from its provider, has
 * PreferencesModule wrap it in a new PreferenceHolder, and throws if the result is null. The
 * component wraps this factory in DoubleCheck, so getRepository and the auth-header lookup reach
 * the same holder.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.storage.KeyValueStore;
import jobmanager.evelynsoftware.com.evelyn.storage.PreferenceHolder;

public final class RepositoryFactory implements Factory<PreferenceHolder> {
  private final PreferencesModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public RepositoryFactory(
      PreferencesModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    assert module != null;
    this.module = module;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public PreferenceHolder get() {
    return Preconditions.checkNotNull(
        module.provideRepository(keyValueStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHolder> create(
      PreferencesModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    return new RepositoryFactory(module, keyValueStoreProvider);
  }
}

/*
 * Provides the app's key-value store. Each get() takes the SharedPreferences from its provider,
 * has PreferencesModule wrap it in a SharedPreferencesStore, and fails fast on null. The component
 * memoises the result, so PreferenceHolder is built on a single store, and the first get() also
 * opens the preferences file.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.storage.KeyValueStore;

public final class PreferenceStoreFactory implements Factory<KeyValueStore> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceStoreFactory(
      PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KeyValueStore get() {
    return Preconditions.checkNotNull(
        module.providePreferenceStore(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(
      PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceStoreFactory(module, sharedPreferencesProvider);
  }
}

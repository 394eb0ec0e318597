/*
 * Builds the persistence chain in three steps: a private SharedPreferences file opened from the
 * context, a KeyValueStore wrapping it, and a PreferenceHolder on top.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import jobmanager.evelynsoftware.com.evelyn.storage.KeyValueStore;
import jobmanager.evelynsoftware.com.evelyn.storage.PreferenceHolder;
import jobmanager.evelynsoftware.com.evelyn.storage.SharedPreferencesStore;

public class PreferencesModule {

    SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Changing the file name would make
        // the app start from empty preferences.
        return context.getSharedPreferences("guise_pref", Context.MODE_PRIVATE);
    }

    KeyValueStore providePreferenceStore(SharedPreferences sharedPreferences) {
        return new SharedPreferencesStore(sharedPreferences);
    }


    PreferenceHolder provideRepository(KeyValueStore keyValueStore) {
        return new PreferenceHolder(keyValueStore);
    }

}

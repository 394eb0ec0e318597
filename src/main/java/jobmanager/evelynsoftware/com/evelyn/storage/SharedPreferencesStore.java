/*
 * KeyValueStore backed by Android SharedPreferences. A key that is absent reads back as an empty
 * string.
 */
package jobmanager.evelynsoftware.com.evelyn.storage;

import android.content.SharedPreferences;

public class SharedPreferencesStore implements KeyValueStore {

	/**
	 * Static, so each call to the one-argument constructor replaces it for every instance. The
	 * no-arg constructor relies on an earlier call having set it.
	 */
	private static SharedPreferences preferences;

	public SharedPreferencesStore(){
	}

	public SharedPreferencesStore(SharedPreferences pref){
		preferences = pref;
	}

    private SharedPreferences.Editor editor() {
		return preferences.edit();
	}

    @Override
	public String get(String key) {
		return preferences.getString(key, "");
	}

    @Override
    public void put(String key, String value) {
		// commit writes synchronously on the calling thread before returning.
		editor().putString(key, value).commit();
    }

}

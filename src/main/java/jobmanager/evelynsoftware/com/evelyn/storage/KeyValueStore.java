/*
 * String key-value storage contract that PreferenceHolder reads and writes through.
 */
package jobmanager.evelynsoftware.com.evelyn.storage;

public interface KeyValueStore {

    String get(String key);
    void put(String key, String value);

}

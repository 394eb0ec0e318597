/*
 * Typed getters and setters for an auth token and a user id, stored in a KeyValueStore. Each
 * getter and setter pair shares one fixed key literal.
 */
package jobmanager.evelynsoftware.com.evelyn.storage;

public class PreferenceHolder {

    private final KeyValueStore store;

    public PreferenceHolder(KeyValueStore store) {
        this.store = store;
    }

    public String getAuthToken() {
        // The getter and setter must use the identical literal; changing only one would make reads
        // miss what writes store.
        return store.get("iu6Kn6ccBu3fkTzk");
    }

    public void setAuthToken(String value) {
        store.put("iu6Kn6ccBu3fkTzk", value);
    }

    public String getUserId() {
        return store.get("j3QjGx5P4oq4cijG");
    }

    public void setUserId(String value) {
        store.put("j3QjGx5P4oq4cijG", value);
    }
}

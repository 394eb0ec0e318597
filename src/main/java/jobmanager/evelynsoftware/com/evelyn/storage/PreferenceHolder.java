package jobmanager.evelynsoftware.com.evelyn.storage;

public class PreferenceHolder {

    /**
     * The keys below are fixed literals; changing one leaves values stored under the old key
     * unread.
     */
    private final KeyValueStore store;

    public PreferenceHolder(KeyValueStore store) {
        this.store = store;
    }

    public String getStoredValue() {
        return store.get("iu6Kn6ccBu3fkTzk");
    }

    public void setStoredValue(String value) {
        store.put("iu6Kn6ccBu3fkTzk", value);
    }

    public String getOtherValue() {
        return store.get("j3QjGx5P4oq4cijG");
    }

    public void setOtherValue(String value) {
        store.put("j3QjGx5P4oq4cijG", value);
    }
}

/*
 * Holds an id and name pair decoded from JSON; toString yields the name, so anything that shows it
 * through toString displays the name, or null when it is missing.
 */
package jobmanager.evelynsoftware.com.evelyn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {
    @Expose
    @SerializedName("_id")
    public String serverId;
    @Expose
    @SerializedName("name")
    public String name;

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

}

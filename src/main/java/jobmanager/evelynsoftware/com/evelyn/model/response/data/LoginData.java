/*
 * Gson model for a login response, holding the authToken string and the user object; each stays
 * null if the JSON lacks its key.
 */
package jobmanager.evelynsoftware.com.evelyn.model.response.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jobmanager.evelynsoftware.com.evelyn.model.User;

public class LoginData {

    @SerializedName("authToken")
    @Expose
    public String authToken;


    @SerializedName("user")
    @Expose
    public User user;

    public String getAuthToken() {
        return authToken;
    }

    public User getUser() {
        return user;
    }
}

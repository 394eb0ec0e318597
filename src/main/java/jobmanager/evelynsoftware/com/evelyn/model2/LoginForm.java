package jobmanager.evelynsoftware.com.evelyn.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * Login fields for binding; username and password have explicit JSON names, while email and phone
 * go by their field names.
 */
public class LoginForm extends BaseObservable {
    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    String email;

    String phone;

    public String getPhone() {
        return phone;
    }

    /**
     * Every setter here notifies observers, each with a distinct property id.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(16);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(19);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(15);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(20);
    }
}

package jobmanager.evelynsoftware.com.evelyn.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * Login fields for binding; username and password have explicit JSON names, while the e-mail and
 * password error texts go by their field names, email and phone.
 */
public class LoginForm extends BaseObservable {
    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    String email;

    String phone;

    public String getPasswordError() {
        return phone;
    }

    /**
     * Every setter here notifies observers, each with a distinct property id.
     */
    public void setPasswordError(String passwordError) {
        this.phone = passwordError;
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

    public String getEmailError() {
        return email;
    }

    public void setEmailError(String emailError) {
        this.email = emailError;
        notifyPropertyChanged(20);
    }
}

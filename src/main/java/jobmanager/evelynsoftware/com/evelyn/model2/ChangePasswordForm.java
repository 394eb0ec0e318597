package jobmanager.evelynsoftware.com.evelyn.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * Password change form; only currentPassword and newPassword carry explicit JSON names.
 */
public class ChangePasswordForm extends BaseObservable {

    @SerializedName("currentPassword")
    String currentPassword;

    @SerializedName("newPassword")
    String newPassword;

    /**
     * Fields without SerializedName are still written by Gson under their own field names.
     */
    String confirmPassword;

    String pin;

    String code;

    String token;

    public String getCurrentPassword() {
        return currentPassword;
    }

    /**
     * The three password setters send no change notification; only pin, code and token do.
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
        notifyPropertyChanged(2);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(3);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        notifyPropertyChanged(1);
    }
}

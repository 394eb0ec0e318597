/*
 * Bindable form for changing a password. Only currentPassword and newPassword have JSON names, so
 * with Gson's default settings confirmPassword and the three error holders are also written, each
 * under its field name.
 */
package jobmanager.evelynsoftware.com.evelyn.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordForm extends BaseObservable {

    @SerializedName("currentPassword")
    String currentPassword;

    @SerializedName("newPassword")
    String newPassword;

    /**
     * Has no JSON name, so under default Gson settings it is serialized as confirmPassword.
     */
    String confirmPassword;

    String pin;

    String code;

    String token;

    public String getCurrentPassword() {
        return currentPassword;
    }

    /**
     * The three password setters send no change notification; only the three error setters do.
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

    /**
     * The current-password error text is kept in the pin field, so any code that reads or writes
     * pin directly changes this error.
     */
    public String getCurrentPasswordError() {
        return pin;
    }

    public void setCurrentPasswordError(String currentPasswordError) {
        this.pin = currentPasswordError;
        notifyPropertyChanged(2);
    }

    /**
     * The new-password error text is kept in the code field.
     */
    public String getNewPasswordError() {
        return code;
    }

    public void setNewPasswordError(String newPasswordError) {
        this.code = newPasswordError;
        notifyPropertyChanged(3);
    }

    /**
     * The confirm-password error text is kept in the token field.
     */
    public String getConfirmPasswordError() {
        return token;
    }

    public void setConfirmPasswordError(String confirmPasswordError) {
        this.token = confirmPasswordError;
        notifyPropertyChanged(1);
    }
}

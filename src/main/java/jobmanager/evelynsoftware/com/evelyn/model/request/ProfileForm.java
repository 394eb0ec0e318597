/*
 * Bindable title and description form with no Gson annotations. Each setter stores its value, then
 * calls notifyPropertyChanged with its own fixed id so bound views refresh.
 */
package jobmanager.evelynsoftware.com.evelyn.model.request;

import android.databinding.BaseObservable;

public class ProfileForm extends BaseObservable {
    String title;

    String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(17);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(12);
    }
}

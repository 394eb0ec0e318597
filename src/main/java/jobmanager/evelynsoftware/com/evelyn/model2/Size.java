/*
 * Bindable width and height pair, both zero until set; each setter stores its value and notifies
 * bound views with its own fixed property id.
 */
package jobmanager.evelynsoftware.com.evelyn.model2;

import android.databinding.BaseObservable;

public class Size extends BaseObservable {
    int width;
    int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
        notifyPropertyChanged(10);
    }

    public void setHeight(int height) {
        this.height = height;
        notifyPropertyChanged(11);
    }
}

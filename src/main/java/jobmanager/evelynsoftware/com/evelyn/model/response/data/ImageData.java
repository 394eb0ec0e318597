/*
 * Gson model holding one image path read from the imagePath JSON key; it stays null if the key is
 * absent.
 */
package jobmanager.evelynsoftware.com.evelyn.model.response.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageData {

    @SerializedName("imagePath")
    @Expose
    public String imagePath;


    public String getImagePath() {
        return imagePath;
    }

}

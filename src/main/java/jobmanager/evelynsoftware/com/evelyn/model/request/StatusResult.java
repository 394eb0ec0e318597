/*
 * Holder for a status code, a message and a data string. Status and message carry explicit JSON
 * names, while Gson matches data under its own field name.
 */
package jobmanager.evelynsoftware.com.evelyn.model.request;

import com.google.gson.annotations.SerializedName;

public class StatusResult {
    @SerializedName("status")
    int status;

    @SerializedName("message")
    String message;

    String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

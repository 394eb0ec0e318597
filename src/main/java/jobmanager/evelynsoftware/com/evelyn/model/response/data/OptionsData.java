/*
 * Gson model for three option lists in one response: addOn maps to OutsideRequest items, process
 * to Option items and design to Lookup items. Each list starts null and keeps that value unless
 * the JSON holds its key.
 */
package jobmanager.evelynsoftware.com.evelyn.model.response.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.model.Lookup;
import jobmanager.evelynsoftware.com.evelyn.model.Option;
import jobmanager.evelynsoftware.com.evelyn.model.OutsideRequest;

public class OptionsData {
    @SerializedName("addOn")
    @Expose
    public List<OutsideRequest> addOns = null;

    @SerializedName("process")
    @Expose
    public List<Option> processes = null;

    @SerializedName("design")
    @Expose
    public List<Lookup> designs = null;

    public List<OutsideRequest> getAddOns() {
        return addOns;
    }

    public List<Option> getProcesses() {
        return processes;
    }

    public List<Lookup> getDesigns() {
        return designs;
    }
}

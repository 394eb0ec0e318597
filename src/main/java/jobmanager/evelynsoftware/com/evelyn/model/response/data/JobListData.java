/*
 * Gson model for the jobs array of a response; getJobs returns null when the key is missing,
 * because the field starts null.
 */
package jobmanager.evelynsoftware.com.evelyn.model.response.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.model.Job;

public class JobListData {
    @SerializedName("jobs")
    @Expose
    public List<Job> jobs = null;

    public List<Job> getJobs() {
        return jobs;
    }
}

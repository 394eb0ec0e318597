package jobmanager.evelynsoftware.com.evelyn.event;

import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;

/**
 * View event that carries one Job, kept as the reference passed in.
 */
public class JobRequest extends ViewEvent {
    Job job;

    public JobRequest(Job job) {
        this.job = job;
    }

    public Job getJob() {
        return job;
    }
}

/*
 * Serves a Job list to the shared recycler adapter base, answering the row count and the item at
 * each position, and using the single job_item layout for every row.
 */
package jobmanager.evelynsoftware.com.evelyn.adapter;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseRecyclerAdapter;

public class JobAdapter extends BaseRecyclerAdapter {

    List<Job> jobs;

    /**
     * The list is kept by reference, not copied, and must be non-null.
     */
    public JobAdapter(List<Job> jobs) {
        this.jobs = jobs;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    protected Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.job_item;
    }
}

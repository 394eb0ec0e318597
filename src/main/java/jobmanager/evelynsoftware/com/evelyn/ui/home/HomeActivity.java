/*
 * Home screen that loads the user's jobs through HomeViewModel, lists them in a horizontal
 * RecyclerView and shows a summary card counting in-progress and shipped jobs. onCreate binds the
 * layout and starts the load. initViews observes the view model's job list, and each new list,
 * whether freshly loaded or re-sorted by the sort buttons, passes through showJobs. Bus events
 * either open a job's details or reload the jobs, and a popup menu leads to contact, a new RFQ or
 * logout.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.adapter.JobAdapter;
import jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding;
import jobmanager.evelynsoftware.com.evelyn.event.EmptyPayload;
import jobmanager.evelynsoftware.com.evelyn.event.JobRequest;
import jobmanager.evelynsoftware.com.evelyn.model2.Size;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;
import jobmanager.evelynsoftware.com.evelyn.ui.login.LoginActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.rfq.NewRFQActivity;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;
import jobmanager.evelynsoftware.com.evelyn.util.OrderStatus;

public class HomeActivity extends ViewModelActivity implements View.OnClickListener {
    ViewGroup contentContainer;
    private RecyclerView jobRecycler;
    /**
     * Bound to the layout as its view model. showJobs stores the in-progress count as its width
     * and the shipped count as its height.
     */
    private Size summaryCounter;
    /**
     * Pixel width given to each job. It stays 0 until computeItemWidth runs.
     */
    private int itemWidth;
    private CardView summaryCard;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private HomeBinding binding;

    /**
     * Builds the popup from R.layout.row on each call and routes its three items to onClick. Any
     * failure is printed, and the last popup, which may be null, is returned.
     */
    private PopupWindow showPopupMenu(View v) {
        try {
            this.inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = this.inflater.inflate(R.layout.row, null);
            TextView logout = menuView.findViewById(R.id.ItemLogout);
            TextView getInTouch = menuView.findViewById(R.id.ItemGetInTouch);
            TextView newRfq = menuView.findViewById(R.id.ItemNewRfq);
            getInTouch.setOnClickListener(this);
            logout.setOnClickListener(this);
            newRfq.setOnClickListener(this);
            // measure(0, 0) uses unspecified specs, so the menu gets its natural size before the
            // popup is created with wrap-content dimensions.
            menuView.measure(0, 0);
            this.popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Shown below the anchor view, shifted 5 pixels right and 5 pixels down.
            this.popupWindow.showAsDropDown(v, 5, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.popupWindow;
    }

    private void showJobs(List<Job> data) {
        // A null or empty list changes nothing, so the previous adapter and visibility stay as
        // they were.
        if (data != null && data.size() > 0) {
            JobAdapter adapter = new JobAdapter(data);
            if (this.summaryCounter != null) {
                int inProgress = 0;
                int shipped = 0;
                for (Job job : data) {
                    if (job.getStatus() == OrderStatus.StatusCodes.WORK_IN_PROGRESS) {
                        inProgress++;
                    }
                    if (job.getStatus() == OrderStatus.StatusCodes.SHIPPED) {
                        shipped++;
                    }
                    // Every job gets the computed item width while the statuses are counted.
                    job.setWidth(this.itemWidth);
                }
                // A lone job has its width reset to 0 after the loop.
                if (data.size() == 1) {
                    data.get(0).setWidth(0.0f);
                }
                // Example: statuses in progress, shipped and in progress give a width of 2 and a
                // height of 1.
                this.summaryCounter.setWidth(inProgress);
                this.summaryCounter.setHeight(shipped);
            }
            this.jobRecycler.setAdapter(adapter);
            // The content and the summary card become visible only once a non-empty list arrives.
            this.contentContainer.setVisibility(View.VISIBLE);
            this.summaryCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBusEvent(ViewEvent viewEvent) {
        // A JobRequest carries the tapped job, which goes to JobDetailActivity under the "job"
        // extra that screen reads in onCreate.
        if (viewEvent instanceof JobRequest) {
            Logger.logError("data", ((JobRequest) viewEvent).getJob().getOrderNumber());
            Job job = ((JobRequest) viewEvent).getJob();
            job.setWidth(0.0f);
            Intent intent = new Intent(this, JobDetailActivity.class);
            intent.putExtra("job", job);
            startActivity(intent);
        } else if (viewEvent instanceof EmptyPayload) {
            getViewModel().loadJobs();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ItemGetInTouch) {
            onClickContact(view);
        } else if (view.getId() == R.id.ItemLogout) {
            logout();
        } else if (view.getId() == R.id.ItemNewRfq) {
            onClickRFQ(view);
        }
    }

    public void onClickContact(View view) {
        startActivity(new Intent(this, ContactActivity.class));
    }

    public void onClickHome(View view) {
    }

    public void onClickLatest(View view) {
        // Each sort button asks the view model to repost the list, which reaches showJobs through
        // the observer in initViews.
        getViewModel().applySort("latest");
    }

    public void onClickMenu(View view) {
        showPopupMenu(view);
    }

    public void onClickPrice(View view) {
        getViewModel().applySort("price");
    }

    public void onClickProgress(View view) {
        getViewModel().applySort("progress");
    }

    public void onClickRFQ(View view) {
        startActivity(new Intent(this, NewRFQActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        this.summaryCounter = new Size();
        this.binding.setViewModel(this.summaryCounter);
        this.binding.setActivity(this);
        this.jobRecycler = this.binding.recyclerView;
        getViewModel().loadJobs();
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.jobRecycler.setLayoutManager(horizontalLayoutManager);
        this.summaryCard = this.binding.cardSummary;
        this.contentContainer = this.binding.layoutContent;
        // Fills itemWidth, which showJobs gives to each job.
        computeItemWidth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("Home");
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public void initViews() {
        // With this activity as owner, updates arrive only while it is started and stop once it is
        // destroyed. Null lists are skipped.
        getViewModel().getJobs().observe(this, data -> {
            if (data != null) {
                showJobs(data);
            }
        });
    }

    public HomeViewModel getViewModel() {
        // ViewModelProviders returns the same HomeViewModel for this activity on every call, so
        // state from loadJobs is shared with later calls and survives rotation.
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    /**
     * The stored user info is cleared first. logout then sends the logout request, which must
     * carry the token, and clears the token once answered; the task is replaced by login.
     */
    public void logout() {
        EvelynApplication.getInstance().getAppComponent().getRepository().setUserId("");
        getViewModel().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing back on
        // the login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void computeItemWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Subtracts 100 pixels from the screen width. For example, a 1080-pixel-wide display gives
        // 980.
        this.itemWidth = metrics.widthPixels - 100;
    }
}

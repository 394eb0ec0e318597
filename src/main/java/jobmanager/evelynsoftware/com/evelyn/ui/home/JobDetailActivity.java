/*
 * Shows one job passed in the intent and lets the user accept or deny it, send a quick email reply
 * about it, or open its notes. Accepting sends status 2 at once. Denying first reveals a reason
 * field, and the submit then sends status 3 with that reason. Both go through
 * JobDetailViewModel.changeJobStatus. When the response in statusResponse has code 200, the
 * toggles are locked or hidden, and an EmptyPayload is posted so the home screen reloads its jobs.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.togglebuttongroup.button.LabelToggle;
import com.nex3z.togglebuttongroup.button.OnCheckedChangeListener;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityJobDetailBinding;
import jobmanager.evelynsoftware.com.evelyn.event.EmptyPayload;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.model.request.StatusResult;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelActivity;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;
import jobmanager.evelynsoftware.com.evelyn.util.NavigationMode;

public class JobDetailActivity extends ViewModelActivity {
    ActivityJobDetailBinding binding;
    private Job job;
    private EditText denyReason;
    private RelativeLayout denyContainer;
    private TextView statusText;
    /**
     * The last status request sent. updateButtons reads its status once the answer arrives.
     */
    private StatusResult updateRequest;
    private LabelToggle acceptToggle;
    private LabelToggle denyToggle;

    // Status 3 means the job was denied
    private void updateButtons() {
        // After a successful update that is not a denial, both toggles are locked. After a denial,
        // the whole actions layout is hidden.
        if (this.updateRequest == null || this.updateRequest.getStatus() != 3) {
            this.acceptToggle.setEnabled(false);
            this.denyToggle.setEnabled(false);
            return;
        }
        this.binding.acceptDenyLayout.layoutActions.setVisibility(View.GONE);
    }

    public void sendEmail(String text, String orderNumber) {
        // ACTION_SENDTO with a mailto URI reaches only email apps. The subject embeds the order
        // number, for example "Quick Reply (Job Number :A12)".
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@company.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Quick Reply (Job Number :" + orderNumber + ")");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(emailIntent, "Quick reply"));
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickNotes(View view) {
        Logger.logError("xx", "onClickNotes() called with: view ");
        // Adds a NotesFragment for this job over lyt_root and puts it on the back stack, so
        // pressing back returns to the details.
        addFragment(NotesFragment.newInstance(this.job.getJobId()), R.id.lyt_root, NavigationMode.ADD_TO_BACK_STACK_AND_ADD, NotesFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_jobdetail);
        // Without a "job" extra, job stays null and the layout gets no job to bind.
        if (getIntent().hasExtra("job")) {
            this.job = getIntent().getParcelableExtra("job");
            if (this.job != null) {
                this.job.setSelected(true);
                this.job.setExpanded(true);
                this.binding.setViewModel(this.job);
            }
        }
        this.binding.setActivity(this);
        // A chosen quick reply option fills the reply field
        this.binding.quickReplyLayout.optionsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            LabelToggle lastSelected = findViewById(checkedId);
            Log.d("data", lastSelected.getText().toString());
            EditText replyEdit = this.binding.quickReplyLayout.replyEditText;
            String text = lastSelected.getText().toString();
            replyEdit.setText(text);
            // Puts the cursor after the inserted text.
            replyEdit.setSelection(text.length());
        });
        this.acceptToggle = this.binding.acceptDenyLayout.acceptToggle;
        this.denyToggle = this.binding.acceptDenyLayout.denyToggle;
        this.denyReason = this.binding.acceptDenyLayout.denyReplyEdit;
        this.denyContainer = this.binding.acceptDenyLayout.denyRow;
        this.statusText = this.binding.acceptDenyLayout.acceptMessageText;
        this.acceptToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
                // Only checking the toggle sends a request. Unchecking it changes nothing.
                if (isChecked) {
                    JobDetailActivity.this.acceptToggle.setMarkerColor(JobDetailActivity.this.getResources().getColor(R.color.green));
                    JobDetailActivity.this.statusText.setText(R.string.accept_message);
                    JobDetailActivity.this.statusText.setVisibility(View.VISIBLE);
                    JobDetailActivity.this.denyContainer.setVisibility(View.GONE);
                    JobDetailActivity.this.updateRequest = new StatusResult();
                    JobDetailActivity.this.updateRequest.setData(JobDetailActivity.this.job.getJobId());
                    // Status 2 means the job was accepted
                    JobDetailActivity.this.updateRequest.setStatus(2);
                    // The request goes out as soon as accept is checked, with no confirmation
                    // step.
                    JobDetailActivity.this.getViewModel().changeJobStatus(JobDetailActivity.this.updateRequest);
                }
            }
        });
        this.denyToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
                Log.d("clickdeny", "ddd");
                // Checking deny sends nothing yet. It only reveals the reason row, and
                // onSubmitDeny sends the request with the reason typed there.
                if (isChecked) {
                    JobDetailActivity.this.statusText.setText(R.string.deny_message);
                    JobDetailActivity.this.statusText.setVisibility(View.VISIBLE);
                    JobDetailActivity.this.denyContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.binding.notesButton.setVisibility(View.VISIBLE);
        trackScreen("Job Details");
    }

    public void onSubmitDeny(View view) {
        this.updateRequest = new StatusResult();
        this.updateRequest.setData(this.job.getJobId());
        // The reason is sent exactly as typed, even when it is empty.
        this.updateRequest.setMessage(this.denyReason.getText().toString());
        this.updateRequest.setStatus(3);
        getViewModel().changeJobStatus(this.updateRequest);
    }

    public void onSubmitReply(View view) {
        String quickText = this.binding.quickReplyLayout.replyEditText.getText().toString();
        // Empty text or a missing job sends nothing.
        if (!TextUtils.isEmpty(quickText) && this.job != null) {
            sendEmail(quickText, this.job.getOrderNumber());
        }
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public void initViews() {
        // This is the activity's own JobDetailViewModel, so this observer sees every response that
        // changeJobStatus publishes.
        getViewModel().getStatusResponse().observe(this, response -> {
            // Only code 200 updates the toggles and, now that the server holds the new status,
            // makes home reload its jobs; any other code leaves them as they are.
            if (response != null && response.getStatusCode() == 200) {
                updateButtons();
                this.eventBus.post(new EmptyPayload());
            }
        });
    }

    public JobDetailViewModel getViewModel() {
        // ViewModelProviders returns the same instance for this activity on every call, so the
        // toggles' requests and the observer in initViews share statusResponse.
        return ViewModelProviders.of(this).get(JobDetailViewModel.class);
    }
}

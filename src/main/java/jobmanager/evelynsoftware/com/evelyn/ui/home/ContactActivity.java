/*
 * Screen where the user picks a topic and writes a message, then sends both as an email through a
 * chooser. A ProfileForm bound to the layout holds the state. The topic chosen in a
 * ChooseListDialog becomes its title, and a picked quick option becomes its description and the
 * message text. Submitting sends only when both title and description are non-empty.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nex3z.togglebuttongroup.button.LabelToggle;

import java.util.ArrayList;
import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityContactBinding;
import jobmanager.evelynsoftware.com.evelyn.model.request.ProfileForm;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseActivity;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;

public class ContactActivity extends BaseActivity implements ChooseListDialog.DialogItemClickListener {
    private ActivityContactBinding binding;
    private ProfileForm form;

    /**
     * Receives the text of the chosen list item. The position is ignored, and the text later
     * becomes the email subject in onSubmitReply.
     */
    @Override
    public void onItemClick(String data, int position) {
        this.form.setTitle(data);
    }

    public void sendEmail(String subject, String body) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@company.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Quick reply"));
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickContact(View view) {
    }

    public void onClickHome(View view) {
        onBackPressed();
    }

    public void onClickTopic(View view) {
        List<String> data = new ArrayList<>();
        data.add("Billing");
        data.add("Account Information");
        data.add("Job Status");
        data.add("Job Request");
        data.add("Other");
        // The five topics are offered in this order, and the picked one comes back through this
        // activity's onItemClick.
        ChooseListDialog.newInstance(data.toArray(new String[0]), "", "Select Topic").show(getSupportFragmentManager(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        this.form = new ProfileForm();
        this.binding.setViewModel(this.form);
        this.binding.setActivity(this);
        // A chosen quick option becomes the message text
        this.binding.groupOptions.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is the id of the toggle that is now checked, looked up among this
            // activity's views.
            LabelToggle lastSelected = findViewById(checkedId);
            Logger.logError("data", lastSelected.getText().toString());
            String data = lastSelected.getText().toString();
            this.form.setDescription(data);
            EditText messageEdit = this.binding.messageEdit;
            messageEdit.setText(data);
            // Puts the cursor after the inserted text.
            messageEdit.setSelection(messageEdit.length());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("Get in touch");
    }

    public void onSubmitReply(View view) {
        // If the title or the description is empty, nothing is sent and no message is shown. For
        // example, a message written without a chosen topic stays on screen.
        if (!TextUtils.isEmpty(this.form.getTitle()) && !TextUtils.isEmpty(this.form.getDescription())) {
            sendEmail(this.form.getTitle(), this.form.getDescription());
        }
    }
}

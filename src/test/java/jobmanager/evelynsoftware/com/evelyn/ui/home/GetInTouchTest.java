/*
 * Follows the home menu into the contact screen and checks how a message to the business is sent.
 * Reply starts nothing until both a topic and a message exist. The topic is chosen from a list in
 * a dialog, and the quote toggle fills in a canned message. Sending wraps an ACTION_SENDTO mailto
 * intent in a chooser, which emailIn unwraps and checks. The test ends by leaving the screen both
 * through back and through Home, each of which finishes the activity.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import jobmanager.evelynsoftware.com.evelyn.HomeMenu;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.TestApp;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityContactBinding;

/** Home menu -> get in touch -> topic and message go out as an e-mail through a chooser. */
@RunWith(RobolectricTestRunner.class)
public class GetInTouchTest {

    @Test
    public void topicAndMessageGoOutAsEmail() throws Exception {
        ContactActivity contact = HomeMenu.open(R.id.ItemGetInTouch, ContactActivity.class);
        ActivityContactBinding screen = HomeMenu.binding(contact);
        ShadowActivity shadow = shadowOf(contact);

        screen.replyButton.performClick();
        // A null next activity means the reply click started nothing.
        assertNull("no topic, no message: nothing sent", shadow.getNextStartedActivity());

        screen.topicEdit.performClick();
        TestApp.idle();
        Dialog topics = ShadowDialog.getLatestDialog();
        // The exact text lists the title, the five topics and Cancel, in display order.
        assertEquals("Select Topic\nBilling\nAccount Information\nJob Status\nJob Request\nOther\nCancel\n",
                TestApp.screenText(topics.getWindow().getDecorView()));
        RecyclerView list = topics.findViewById(R.id.recyclerChoseList);
        // Position 2 is the third topic, "Job Status", because the title is not part of the list.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestApp.idle();
        assertFalse(topics.isShowing());
        assertEquals("Job Status", screen.topicEdit.getText().toString());
        screen.replyButton.performClick();
        // A topic alone is still not enough to send.
        assertNull("no message: nothing sent", shadow.getNextStartedActivity());

        screen.quoteToggle.performClick();
        TestApp.idle();
        // The quote toggle fills the message with fixed text.
        assertEquals("I would like a quote.", screen.messageEdit.getText().toString());
        screen.replyButton.performClick();
        Intent email = emailIn(shadow.getNextStartedActivity());
        assertEquals("Job Status", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I would like a quote.", email.getStringExtra(Intent.EXTRA_TEXT));

        // A message typed by hand replaces the canned text; the chosen topic stays in place.
        screen.messageEdit.setText("Can you ship on Friday?");
        screen.replyButton.performClick();
        assertEquals("Can you ship on Friday?", emailIn(shadow.getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));

        screen.backButton.performClick();
        assertTrue(contact.isFinishing());
        // A fresh instance checks the Home item on its own, since the first one is already
        // finishing.
        ContactActivity again = Robolectric.buildActivity(ContactActivity.class).setup().get();
        HomeMenu.withText(again, "Home").performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * Checks that the chooser wraps a SENDTO intent with a mailto URI, and returns that inner
     * intent for the subject and text checks.
     */
    private static Intent emailIn(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        return email;
    }
}

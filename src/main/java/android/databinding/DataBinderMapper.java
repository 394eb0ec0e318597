/*
 * Translates in both directions between layout resources and their binding classes. getLayoutId
 * turns the tag on a layout's root view into that layout's id. getDataBinder turns a layout id
 * plus its inflated root into the matching binding by calling that class's static bind. The two
 * tables list the same fifteen layouts and must be kept in step: a layout missing from one of them
 * either never gets a binding or never has its tag recognised. Neither method throws on unknown
 * input; getDataBinder returns null and getLayoutId returns 0.
 */
package android.databinding;

import android.view.View;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.AcceptDenyBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityContactBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityJobDetailBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityNewRfqBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.BottomBarBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.ChangePasswordBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.HomeBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.JobDetailBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.JobFilterBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.JobItemBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.JobItemDesignBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.LoginActivityBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.NotesBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.NotesItemBinding;
import jobmanager.evelynsoftware.com.evelyn.databinding.QuickReplyBinding;

/**
 * What the data-binding compiler generates for an app: the map from each binding layout to its
 * binding class, which DataBindingUtil uses.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 19;

    /**
     * Compares layoutId against each known layout in turn and delegates to that class's bind.
     * HomeBinding.bind, for one, checks the root's tag itself and throws if it belongs to another
     * layout, so a mismatched view fails there rather than here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.accept_deny) {
            return AcceptDenyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_contact) {
            return ActivityContactBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_home) {
            // A class name need not follow its layout name: activity_home binds through
            // HomeBinding, and fragment_change_password binds through ChangePasswordBinding.
            return HomeBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_jobdetail) {
            return ActivityJobDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_login) {
            return LoginActivityBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_new_rfq) {
            return ActivityNewRfqBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.bottom_bar) {
            return BottomBarBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_change_password) {
            return ChangePasswordBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_notes) {
            return NotesBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.job_detail) {
            return JobDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.job_filter) {
            return JobFilterBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.job_item) {
            return JobItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.job_item_design) {
            return JobItemDesignBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.notes_item) {
            return NotesItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.quick_reply) {
            return QuickReplyBinding.bind(view, bindingComponent);
        }
        // Any id not listed above gets null, so a caller passing one has no binding to work with.
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0 for an unknown tag. */
    int getLayoutId(String tag) {
        // A null tag is caught first because a switch on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Only the exact tag form matches, including the _0 suffix; for example
        // "layout/job_item_0" gives R.layout.job_item, while "layout/job_item" or
        // "layout/job_item_1" falls through to default.
        switch (tag) {
            case "layout/accept_deny_0":
                return R.layout.accept_deny;
            case "layout/activity_contact_0":
                return R.layout.activity_contact;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_jobdetail_0":
                return R.layout.activity_jobdetail;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_new_rfq_0":
                return R.layout.activity_new_rfq;
            case "layout/bottom_bar_0":
                return R.layout.bottom_bar;
            case "layout/fragment_change_password_0":
                return R.layout.fragment_change_password;
            case "layout/fragment_notes_0":
                return R.layout.fragment_notes;
            case "layout/job_detail_0":
                return R.layout.job_detail;
            case "layout/job_filter_0":
                return R.layout.job_filter;
            case "layout/job_item_0":
                return R.layout.job_item;
            case "layout/job_item_design_0":
                return R.layout.job_item_design;
            case "layout/notes_item_0":
                return R.layout.notes_item;
            case "layout/quick_reply_0":
                return R.layout.quick_reply;
            default:
                // 0 marks an unknown tag; Android resource ids are never 0, so it cannot collide
                // with a real layout.
                return 0;
        }
    }
}

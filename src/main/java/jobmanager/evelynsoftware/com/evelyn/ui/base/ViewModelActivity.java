/*
 * Connects an activity's view model to the shared progress and error display and offers fragment
 * navigation. onCreate gets the view model, observes its loading and error data with this activity
 * as lifecycle owner, and then calls initViews. showLoading and showError are static and
 * package-visible so that ViewModelFragment reuses the same handling with its host activity.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import jobmanager.evelynsoftware.com.evelyn.network.ApiError;
import jobmanager.evelynsoftware.com.evelyn.network.Messages;
import jobmanager.evelynsoftware.com.evelyn.util.DialogHelper;
import jobmanager.evelynsoftware.com.evelyn.util.NavigationMode;
import jobmanager.evelynsoftware.com.evelyn.util.SnackbarHelper;

/**
 * An activity with a view model: while a request runs a progress dialog shows, and a request error
 * shows as a snackbar. initViews runs in onCreate, before the subclass sets its content, so it
 * should only register observers; they are called from onStart on.
 */
public abstract class ViewModelActivity extends BaseActivity {

    public abstract BaseViewModel getBaseViewModel();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel viewModel = getBaseViewModel();
        // Observers owned by this activity are removed automatically when it is destroyed.
        viewModel.getLoading().observe(this, loading -> showLoading(this, loading));
        viewModel.getError().observe(this, error -> showError(this, error));
        initViews();
    }

    /**
     * Despite its name, this only adds when the mode says so; the mode alone decides between add
     * and replace.
     */
    protected void addFragment(Fragment fragment, int containerId, NavigationMode mode, String tag) {
        replaceFragment(fragment, containerId, mode, tag);
    }

    /**
     * The mode decides between add and replace, and whether the change goes on the back stack.
     */
    protected void replaceFragment(Fragment fragment, int containerId, NavigationMode mode, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // popBackStack is queued rather than run at once, but it runs before the transaction
        // committed below, so the top entry is gone before the new fragment replaces what remains.
        if (mode == NavigationMode.POP_BACK_STACK_AND_REPLACE) {
            manager.popBackStack();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (mode == NavigationMode.ADD || mode == NavigationMode.ADD_TO_BACK_STACK_AND_ADD) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
        // Example: ADD_TO_BACK_STACK_AND_REPLACE replaces the container's fragment and records the
        // change under tag, so Back restores the previous fragment. ADD and
        // POP_BACK_STACK_AND_REPLACE record nothing.
        if (mode == NavigationMode.ADD_TO_BACK_STACK_AND_ADD || mode == NavigationMode.ADD_TO_BACK_STACK_AND_REPLACE) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    protected void setScreenTitle(String title) {
        setTitle(title);
    }

    static void showLoading(Activity activity, Boolean loading) {
        // Null counts as false. A true value dismisses the current dialog before showing a new
        // one.
        if (loading != null && loading) {
            DialogHelper.dismissProgressDialog();
            DialogHelper.showProgressDialog(activity, "Please wait...");
        } else {
            DialogHelper.dismissProgressDialog();
        }
    }

    /**
     * The server's message when there is one, else a text for ErrorMapper's and RequestDispatcher's
     * codes.
     */
    static void showError(Activity activity, ApiError error) {
        if (error == null) {
            return;
        }
        String message = error.getMessage();
        // When the message is null, a text is chosen by code; a code not listed, for example 1,
        // gets Messages.UNKNOWN_ERROR.
        if (message == null) {
            switch (error.getCode()) {
                case -111:
                    message = "No internet connection";
                    break;
                case 701:
                    message = "Secure connection failed";
                    break;
                case 2000:
                    message = "Network error";
                    break;
                case 2001:
                    message = "The server did not answer in time";
                    break;
                case 2002:
                    message = "Unexpected answer from the server";
                    break;
                case 2007:
                    message = "Could not connect to the server";
                    break;
                default:
                    message = Messages.UNKNOWN_ERROR;
            }
        }
        // The snackbar is anchored to the activity's content root, so it works with whatever
        // layout the activity set.
        SnackbarHelper.showSnackbar(activity.findViewById(android.R.id.content), message);
    }
}

/*
 * eventBus is filled in by BaseFragmentMembersInjector, not by this class. Work starts in
 * onActivityCreated, once the host activity exists for the shared display helpers. initViews runs
 * before subscribeObservers, so observers can rely on views that are already set up.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.util.DialogHelper;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;

/**
 * A fragment with a view model: once its view exists, the progress dialog and error message
 * follow the view model as in ViewModelActivity, then initViews and subscribeObservers run.
 */
public abstract class ViewModelFragment extends Fragment {

    protected EventChannel eventBus;

    public abstract BaseViewModel getBaseViewModel();

    protected abstract void initViews();

    protected abstract void subscribeObservers();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseViewModel viewModel = getBaseViewModel();
        // getActivity is read when a value arrives, not when the observer is registered, so the
        // dialog goes on whichever activity hosts the fragment at that moment.
        viewModel.getLoading().observe(this, loading -> ViewModelActivity.showLoading(getActivity(), loading));
        viewModel.getError().observe(this, error -> ViewModelActivity.showError(getActivity(), error));
        initViews();
        subscribeObservers();
    }

    /**
     * Dismisses the dialog directly without posting to the view model, so loading keeps its last
     * value.
     */
    protected void hideProgress() {
        DialogHelper.dismissProgressDialog();
    }

    protected void trackScreen(String screenName) {
        Logger.logInfo("screen", screenName);
    }
}

/*
 * Declares the app's dependency-injection entry points. Each inject method fills the injectable
 * fields of an object that already exists, and getRepository hands out the shared
 * PreferenceHolder. AppComponentImpl implements it and must be built before any of these calls.
 */
package jobmanager.evelynsoftware.com.evelyn.di;

import jobmanager.evelynsoftware.com.evelyn.storage.PreferenceHolder;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.BaseCallPresenter;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.rfq.SelectionDialogFragment;

public interface AppComponent {

    void inject(RequestDispatcher requestDispatcher);

    void inject(ApiRepository apiRepository);

    PreferenceHolder getRepository();

    void inject(BaseCallPresenter baseCallPresenter);

    void inject(Job job);

    void inject(BaseActivity activity);

    void inject(ChangePasswordFragment fragment);

    void inject(SelectionDialogFragment fragment);

}

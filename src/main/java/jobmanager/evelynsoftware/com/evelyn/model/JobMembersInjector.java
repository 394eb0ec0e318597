/*
 * Supplies a Job's EventChannel from a Provider when the application component injects a Job. It
 * assigns the package-private eventBus field directly, so it must stay in Job's package.
 */
package jobmanager.evelynsoftware.com.evelyn.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class JobMembersInjector implements MembersInjector<Job> {
    private final Provider<EventChannel> provider;

    public JobMembersInjector(Provider<EventChannel> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<Job> create(Provider<EventChannel> provider) {
        return new JobMembersInjector(provider);
    }

    /**
     * Asks the provider for a value on each call; a null Job is rejected with a
     * NullPointerException.
     */
    @Override
    public void injectMembers(Job instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.provider.get();
        }
    }
}

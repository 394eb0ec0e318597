/*
 * Sets BaseActivity's eventBus from a provider whenever an activity is injected. The provider is
 * asked on every injectMembers call, so whether activities share one channel depends on how it is
 * scoped. A null activity is rejected with NullPointerException.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<EventChannel> eventBusProvider;

    public BaseActivityMembersInjector(Provider<EventChannel> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<EventChannel> eventBusProvider) {
        return new BaseActivityMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }
}

/*
 * Static helper that sets a ViewModelFragment's eventBus from the given provider, asking it once
 * per call; the class is never instantiated.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.base;

import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class BaseFragmentMembersInjector {

    private BaseFragmentMembersInjector() {
    }

    public static void injectEventBus(ViewModelFragment instance, Provider<EventChannel> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}

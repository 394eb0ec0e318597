/*
 * Fills the event channel field of a selection dialog fragment from a provider, as a Dagger
 * members injector: create wraps the provider, and each injectMembers call sets the field.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import dagger.MembersInjector;
import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class RfqFieldInjector implements MembersInjector<SelectionDialogFragment> {
    private final Provider<EventChannel> provider;


    public RfqFieldInjector(Provider<EventChannel> provider) {
        // This check runs only with assertions enabled; otherwise a null provider fails later, at
        // get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SelectionDialogFragment> create(Provider<EventChannel> provider) {
        return new RfqFieldInjector(provider);
    }

    @Override
    public void injectMembers(SelectionDialogFragment instance) {
        // A null fragment fails here, before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null " +
                    "reference");
        }
        // The provider is queried on every injection, not once at construction.
        instance.eventBus = provider.get();
    }
}

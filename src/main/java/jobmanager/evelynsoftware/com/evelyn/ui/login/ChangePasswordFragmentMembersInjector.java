/*
 * Fills the injected fields of a ChangePasswordFragment from a single EventChannel provider. The
 * provider goes first to BaseFragmentMembersInjector.injectEventBus for the base fragment's
 * fields. navigator then gets its own provider.get() result, so whether both hold one instance
 * depends on the provider's scope.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseFragmentMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class ChangePasswordFragmentMembersInjector implements MembersInjector<ChangePasswordFragment> {
    private final Provider<EventChannel> navigatorProvider;

    public ChangePasswordFragmentMembersInjector(Provider<EventChannel> navigatorProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is only
        // noticed when injectMembers uses it.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ChangePasswordFragment> create(
            Provider<EventChannel> navigatorProvider) {
        return new ChangePasswordFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(ChangePasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectEventBus(
                instance, navigatorProvider);
        instance.navigator = navigatorProvider.get();
    }
}

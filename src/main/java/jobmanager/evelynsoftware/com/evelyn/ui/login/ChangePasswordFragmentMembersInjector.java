package jobmanager.evelynsoftware.com.evelyn.ui.login;

import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseFragmentMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

/**
 * Injects the base fragment's event bus first, then navigator, both from the same provider.
 */
public final class ChangePasswordFragmentMembersInjector implements a.a_2<ChangePasswordFragment> {
    private final javax.a.a_2<EventChannel> navigatorProvider;

    public ChangePasswordFragmentMembersInjector(javax.a.a_2<EventChannel> navigatorProvider) {
        // assert only runs when assertions are enabled. Otherwise a null provider fails later,
        // during injection.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static a.a_2<ChangePasswordFragment> create(
            javax.a.a_2<EventChannel> navigatorProvider) {
        return new ChangePasswordFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void a(ChangePasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectEventBus(
                instance, navigatorProvider);
        instance.navigator = navigatorProvider.a();
    }
}

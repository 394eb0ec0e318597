/*
 * Supplies BaseCallPresenter's ApiService from a Provider when the application component injects a
 * presenter. It assigns the protected api field directly, so it must stay in the network package.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseCallPresenterMembersInjector implements MembersInjector<BaseCallPresenter> {
    private final Provider<ApiService> provider;

    public BaseCallPresenterMembersInjector(Provider<ApiService> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<BaseCallPresenter> create(Provider<ApiService> provider) {
        return new BaseCallPresenterMembersInjector(provider);
    }

    /**
     * Asks the provider for a value on each call; a null presenter is rejected with a
     * NullPointerException.
     */
    @Override
    public void injectMembers(BaseCallPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.provider.get();
        }
    }
}

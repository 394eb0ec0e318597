/*
 * Supplies ApiRepository's ApiService from a Provider when the application component injects the
 * repository. It assigns the protected api field directly, so it must stay in the network package.
 */
package jobmanager.evelynsoftware.com.evelyn.network;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiRepositoryMembersInjector implements MembersInjector<ApiRepository> {
    private final Provider<ApiService> provider;

    public ApiRepositoryMembersInjector(Provider<ApiService> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ApiRepository> create(Provider<ApiService> provider) {
        return new ApiRepositoryMembersInjector(provider);
    }

    /**
     * Asks the provider for a value on each call; a null repository is rejected with a
     * NullPointerException.
     */
    @Override
    public void injectMembers(ApiRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.provider.get();
        }
    }
}

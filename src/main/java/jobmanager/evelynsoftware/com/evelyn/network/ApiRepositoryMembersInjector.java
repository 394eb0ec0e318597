package jobmanager.evelynsoftware.com.evelyn.network;

/**
 * Assigns the protected api field, so it must stay visible within this package. Throws on a null
 * instance.
 */
public final class ApiRepositoryMembersInjector implements a.a_2<ApiRepository> {
    private final javax.a.a_2<ApiService> provider;

    public ApiRepositoryMembersInjector(javax.a.a_2<ApiService> provider) {
        // This check only runs when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static a.a_2<ApiRepository> create(javax.a.a_2<ApiService> provider) {
        return new ApiRepositoryMembersInjector(provider);
    }

    @Override
    public void a(ApiRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.provider.a();
        }
    }
}

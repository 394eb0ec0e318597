package jobmanager.evelynsoftware.com.evelyn.network;

/**
 * Assigns the protected api field. Throws on a null instance.
 */
public final class BaseCallPresenterMembersInjector implements a.a_2<BaseCallPresenter> {
    private final javax.a.a_2<ApiService> provider;

    public BaseCallPresenterMembersInjector(javax.a.a_2<ApiService> provider) {
        // This check only runs when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static a.a_2<BaseCallPresenter> create(javax.a.a_2<ApiService> provider) {
        return new BaseCallPresenterMembersInjector(provider);
    }

    @Override
    public void a(BaseCallPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.provider.a();
        }
    }
}

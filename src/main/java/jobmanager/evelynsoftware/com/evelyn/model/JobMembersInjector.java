package jobmanager.evelynsoftware.com.evelyn.model;

import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class JobMembersInjector implements a.a_2<Job> {
    private final javax.a.a_2<EventChannel> provider;

    public JobMembersInjector(javax.a.a_2<EventChannel> provider) {
        // This check only runs when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static a.a_2<Job> create(javax.a.a_2<EventChannel> provider) {
        return new JobMembersInjector(provider);
    }

    /**
     * Throws on a null instance. Otherwise it assigns the package-private eventBus field, so that
     * field must stay visible within this package.
     */
    @Override
    public void a(Job instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.provider.a();
        }
    }
}

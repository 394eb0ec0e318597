/*
 * Hand-wires the app's dependency graph. Builder collects the modules, and the constructor calls
 * initialize once, which chains factories so that each provider receives the providers it depends
 * on. The context feeds shared preferences, then the key-value store, then PreferenceHolder.
 * Separately, the network module's logging and auth interceptors feed the OkHttp client, which
 * feeds ApiService. Every module-backed provider is wrapped in DoubleCheck, so each object is
 * created lazily on the first get() and then reused for the component's life. The inject methods
 * hand the target object to the matching members injector.
 */
package jobmanager.evelynsoftware.com.evelyn.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import jobmanager.evelynsoftware.com.evelyn.storage.KeyValueStore;
import jobmanager.evelynsoftware.com.evelyn.storage.PreferenceHolder;
import jobmanager.evelynsoftware.com.evelyn.di.module.ApiServiceFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.ApplicationModule;
import jobmanager.evelynsoftware.com.evelyn.di.module.AuthInterceptorFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.ContextFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.LoggingInterceptorFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.NetworkModule;
import jobmanager.evelynsoftware.com.evelyn.di.module.OkHttpClientFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.PreferenceStoreFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.PreferencesModule;
import jobmanager.evelynsoftware.com.evelyn.di.module.RepositoryFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.SharedPreferencesFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.UiHelperFactory;
import jobmanager.evelynsoftware.com.evelyn.di.module.UiModule;
import jobmanager.evelynsoftware.com.evelyn.model.Job;
import jobmanager.evelynsoftware.com.evelyn.model.JobMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepository;
import jobmanager.evelynsoftware.com.evelyn.network.ApiRepositoryMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.network.ApiService;
import jobmanager.evelynsoftware.com.evelyn.network.BaseCallPresenter;
import jobmanager.evelynsoftware.com.evelyn.network.BaseCallPresenterMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcher;
import jobmanager.evelynsoftware.com.evelyn.request.RequestDispatcherMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragment;
import jobmanager.evelynsoftware.com.evelyn.ui.login.ChangePasswordFragmentMembersInjector;
import jobmanager.evelynsoftware.com.evelyn.ui.rfq.RfqFieldInjector;
import jobmanager.evelynsoftware.com.evelyn.ui.rfq.SelectionDialogFragment;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppComponentImpl implements AppComponent {
  /**
   * None of these singletons is created until something first calls get() on it or on a provider
   * that depends on it.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<KeyValueStore> keyValueStoreProvider;

  private Provider<PreferenceHolder> preferenceHolderProvider;

  private Provider<EventChannel> eventChannelProvider;

  /**
   * Members injectors are not cached themselves. Each inject call writes fields from the memoised
   * providers, so every injected object receives the same EventChannel or ApiService instance.
   */
  private MembersInjector<RequestDispatcher> requestDispatcherMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  // raw type: the interceptor class is not visible outside its module package
  private Provider authInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<ApiRepository> apiRepositoryMembersInjector;

  private MembersInjector<BaseCallPresenter> baseCallPresenterMembersInjector;

  private MembersInjector<Job> jobMembersInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private MembersInjector<SelectionDialogFragment> selectionDialogMembersInjector;

  /**
   * The constructor is private, so the only way in is builder().build(), which has already filled
   * in default modules and checked that an application module was given.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory is given providers assigned on earlier lines, and a provider
   * field still null at that point would trip the factory's non-null assertion or leave a null in
   * the chain.
   */
  private void initialize(final Builder builder) {

    // The context comes straight from the application module, so it is the Application object
    // itself.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesFactory.create(builder.preferencesModule, contextProvider));

    this.keyValueStoreProvider =
        DoubleCheck.provider(
            PreferenceStoreFactory.create(builder.preferencesModule, sharedPreferencesProvider));

    this.preferenceHolderProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(builder.preferencesModule, keyValueStoreProvider));

    // A single EventChannel instance is shared by every injector below.
    this.eventChannelProvider =
        DoubleCheck.provider(UiHelperFactory.create(builder.uiModule));

    // RequestDispatcher needs both the application context and the shared EventChannel.
    this.requestDispatcherMembersInjector =
        RequestDispatcherMembersInjector.create(contextProvider, eventChannelProvider);

    this.baseActivityMembersInjector =
        jobmanager.evelynsoftware.com.evelyn.ui.base.BaseActivityMembersInjector.create(eventChannelProvider);

    this.loggingInterceptorProvider =
            DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

    // This is a raw provider, so passing it to the OkHttp client factory below is an unchecked
    // conversion.
    this.authInterceptorProvider =
            DoubleCheck.provider(AuthInterceptorFactory.create(builder.networkModule));

    // The client is built once from the single logging and auth interceptor instances, and every
    // ApiService request goes through it.
    this.okHttpClientProvider =
        DoubleCheck.provider(
                OkHttpClientFactory.create(
                        builder.networkModule, loggingInterceptorProvider, authInterceptorProvider));

    // ApiService depends on the client, so the first get() here also creates the client and both
    // interceptors.
    this.apiServiceProvider =
            DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, okHttpClientProvider));

    this.apiRepositoryMembersInjector = ApiRepositoryMembersInjector.create(apiServiceProvider);

    this.baseCallPresenterMembersInjector = BaseCallPresenterMembersInjector.create(apiServiceProvider);

    this.jobMembersInjector = JobMembersInjector.create(eventChannelProvider);

    this.changePasswordFragmentMembersInjector = ChangePasswordFragmentMembersInjector.create(eventChannelProvider);

    // SelectionDialogFragment is filled by RfqFieldInjector, which also takes only the shared
    // EventChannel.
    this.selectionDialogMembersInjector =  RfqFieldInjector.create(eventChannelProvider);
  }

  @Override
  public void inject(Job job) {
    jobMembersInjector.injectMembers(job);
  }

  @Override
  public void inject(RequestDispatcher requestDispatcher) {
    requestDispatcherMembersInjector.injectMembers(requestDispatcher);
  }

  @Override
  public void inject(ApiRepository apiRepository) {
    apiRepositoryMembersInjector.injectMembers(apiRepository);
  }

  @Override
  public void inject(BaseCallPresenter baseCallPresenter) {
    baseCallPresenterMembersInjector.injectMembers(baseCallPresenter);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(ChangePasswordFragment instance) {
    changePasswordFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SelectionDialogFragment instance) {
    selectionDialogMembersInjector.injectMembers(instance);
  }

  /**
   * Returns the same PreferenceHolder on every call because its provider is memoised. The first
   * call also creates the SharedPreferences and key-value store beneath it.
   */
  @Override
  public PreferenceHolder getRepository() {
    return preferenceHolderProvider.get();
  }

  /**
   * Collects the modules before construction. There is no setter for the preferences module, so
   * build always uses a fresh default PreferencesModule.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PreferencesModule preferencesModule;

    private UiModule uiModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Null modules are rejected at each setter, so a field that is still null at build time was
     * never set.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = checkNotNull(networkModule);
      return this;
    }

    public Builder uiModule(UiModule uiModule) {
      this.uiModule = checkNotNull(uiModule);
      return this;
    }

    /**
     * Only the application module is mandatory, because it supplies the Context, and the other
     * three fall back to no-argument defaults. For example, builder().applicationModule(new
     * ApplicationModule(app)).build() gives a working component, while builder().build() throws
     * IllegalStateException naming ApplicationModule.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }
  }
}

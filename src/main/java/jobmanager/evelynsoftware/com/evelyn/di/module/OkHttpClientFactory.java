package jobmanager.evelynsoftware.com.evelyn.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.di.module.NetworkModule.AuthInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorModuleProvider;

  private final Provider<AuthInterceptor> authInterceptorModuleProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorModuleProvider,
      Provider<AuthInterceptor> authInterceptorModuleProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorModuleProvider != null;
    this.loggingInterceptorModuleProvider = loggingInterceptorModuleProvider;
    assert authInterceptorModuleProvider != null;
    this.authInterceptorModuleProvider = authInterceptorModuleProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorModuleProvider.get(), authInterceptorModuleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorModuleProvider,
      Provider<AuthInterceptor> authInterceptorModuleProvider) {
    return new OkHttpClientFactory(
        module, loggingInterceptorModuleProvider, authInterceptorModuleProvider);
  }
}

/*
 * Provides the OkHttp client. Each get() takes one logging interceptor and one auth interceptor
 * from their providers, passes both to NetworkModule.provideOkHttpClient, and rejects a null
 * result. The module returns null when building the client throws, so such a failure surfaces here
 * as an exception with the non-null message rather than as a null client. The component wraps this
 * factory in DoubleCheck, so the client is built once.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.di.module.NetworkModule.AuthInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorProvider.get(), authInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(
        module, loggingInterceptorProvider, authInterceptorProvider);
  }
}

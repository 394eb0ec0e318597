/*
 * Adapts NetworkModule.provideApiService to a Provider. Each get() pulls the OkHttpClient from its
 * provider and asks the module for a new Retrofit-backed ApiService. Any reuse comes from the
 * DoubleCheck wrapper the component puts around this factory.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.network.ApiService;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // A null from the module is turned into an exception with this message here, rather than being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideApiService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider);
  }
}

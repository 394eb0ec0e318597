/*
 * Provides the request-header interceptor. Each get() asks NetworkModule for a new AuthInterceptor
 * and fails fast if the result is null. The component wraps this factory in DoubleCheck, so one
 * instance is shared.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.di.module.NetworkModule.AuthInterceptor;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  public AuthInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInterceptor> create(NetworkModule module) {
    return new AuthInterceptorFactory(module);
  }
}

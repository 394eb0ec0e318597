/*
 * Provides the HTTP logging interceptor. Each get() asks NetworkModule for a fresh interceptor and
 * rejects null. The component keeps the first one through DoubleCheck, so the client is built with
 * a single instance.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }
}

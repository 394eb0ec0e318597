/*
 * Provides the app Context. Each get() returns the Application held by the application module and
 * throws if it is null, so a module built with a null Application fails at first use.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}

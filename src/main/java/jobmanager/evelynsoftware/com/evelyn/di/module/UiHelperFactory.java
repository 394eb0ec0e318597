/*
 * Provides the EventChannel. Each get() has UiModule create a new DefaultEventChannel and throws
 * on null. The component's DoubleCheck wrapper turns this into one channel shared by every
 * injected activity, fragment and dispatcher.
 */
package jobmanager.evelynsoftware.com.evelyn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

public final class UiHelperFactory implements Factory<EventChannel> {
  private final UiModule module;

  public UiHelperFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventChannel get() {
    return Preconditions.checkNotNull(
        module.provideUiHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventChannel> create(UiModule module) {
    return new UiHelperFactory(module);
  }
}

/*
 * Dagger MembersInjector that copies one value from each of two providers into a
 * RequestDispatcher's package-visible fields. Both providers are fixed at construction, and create
 * is a static factory that does nothing beyond calling the constructor.
 */
package jobmanager.evelynsoftware.com.evelyn.request;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;

/**
 * Fills context and eventBus on a RequestDispatcher, asking each provider once per injected instance.
 */
public final class RequestDispatcherMembersInjector implements MembersInjector<RequestDispatcher> {
  private final Provider<Context> contextProvider;
  private final Provider<EventChannel> eventBusProvider;

  public RequestDispatcherMembersInjector(Provider<Context> contextProvider, Provider<EventChannel> eventBusProvider) {
    // assert checks run only when assertions are enabled, so with them off a null provider is
    // stored and fails later at get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RequestDispatcher> create(Provider<Context> contextProvider, Provider<EventChannel> eventBusProvider) {
      return new RequestDispatcherMembersInjector(contextProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RequestDispatcher instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only context and eventBus are set here; executor is left for execute to assign.
    instance.context = contextProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}

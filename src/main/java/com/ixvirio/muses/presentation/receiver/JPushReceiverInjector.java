/*
 * Dagger members injector that fills JPushReceiver's messageHandler field from a Provider of
 * EventRouter.
 */
package com.ixvirio.muses.presentation.receiver;

import com.ixvirio.muses.presentation.support.EventRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JPushReceiverInjector implements MembersInjector<JPushReceiver> {
  private final Provider<EventRouter> provider;

  /**
   * The null check on the provider runs only when Java assertions are enabled.
   */
  public JPushReceiverInjector(Provider<EventRouter> provider) {  assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<JPushReceiver> create(Provider<EventRouter> provider) {
      return new JPushReceiverInjector(provider);
  }

  @Override
  public void injectMembers(JPushReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called on every injection, so whether receivers share one EventRouter
    // depends on the provider's scope.
    instance.messageHandler = provider.get();
  }

}

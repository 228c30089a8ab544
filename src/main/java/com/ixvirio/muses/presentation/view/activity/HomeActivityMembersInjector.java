package com.ixvirio.muses.presentation.view.activity;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.navigation.ActivityNavigator;
import com.ixvirio.app.common.view.activity.BaseActivityMembersInjector;
import com.ixvirio.muses.presentation.support.EventRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects HomeActivity's base-class fields through BaseActivityMembersInjector, then its own
 * router. The provider field names do not match the types they hold.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ActivityNavigator> busProvider;

  private final Provider<ActivityStack> appProvider;

  private final Provider<EventRouter> presenterProvider;

  public HomeActivityMembersInjector(
      Provider<ActivityNavigator> busProvider,
      Provider<ActivityStack> appProvider,
      Provider<EventRouter> presenterProvider) {
    // These checks only run with assertions enabled, and otherwise a null provider is stored as
    // is.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ActivityNavigator> busProvider,
      Provider<ActivityStack> appProvider,
      Provider<EventRouter> presenterProvider) {
    return new HomeActivityMembersInjector(busProvider, appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go in before the subclass field, keeping supertype-first injection order.
    BaseActivityMembersInjector.injectHelper(instance, busProvider);
    BaseActivityMembersInjector.injectRegistrar(instance, appProvider);
    instance.router = presenterProvider.get();
  }
}

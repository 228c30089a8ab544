/*
 * Dagger members injector for HomeActivity. It keeps the three providers handed to the
 * constructor, and on each injectMembers call it asks every provider for an instance and stores
 * the results on the activity. The navigator and activity stack go in through
 * BaseActivityMembersInjector's static helpers. The router is written straight into the activity's
 * package-visible field. create only wraps the constructor, so both ways of getting an injector
 * behave the same.
 */
package com.ixvirio.muses.presentation.view.activity;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.navigation.ActivityNavigator;
import com.ixvirio.app.common.view.activity.BaseActivityMembersInjector;
import com.ixvirio.muses.presentation.support.EventRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects HomeActivity's base-class fields through BaseActivityMembersInjector, then its own
 * router.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<ActivityStack> activityStackProvider;

  private final Provider<EventRouter> routerProvider;

  public HomeActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<EventRouter> routerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // is, and a null router provider fails only once injectMembers calls get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert activityStackProvider != null;
    this.activityStackProvider = activityStackProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<EventRouter> routerProvider) {
    return new HomeActivityMembersInjector(navigatorProvider, activityStackProvider, routerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is asked, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityMembersInjector.injectActivityStack(instance, activityStackProvider);
    // get() is called on every injection, so whether the router is shared or new each time is
    // decided by the provider.
    instance.router = routerProvider.get();
  }
}

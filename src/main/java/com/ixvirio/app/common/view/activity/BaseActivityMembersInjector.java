/*
 * Dagger members injector that sets BaseActivity's navigator and activityStack fields from two
 * providers, calling get() once per field. The fields are protected, and sharing BaseActivity's
 * package lets this class assign them directly.
 */
package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.navigation.ActivityNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<ActivityStack> activityStackProvider;

  public BaseActivityMembersInjector(Provider<ActivityNavigator> navigatorProvider, Provider<ActivityStack> activityStackProvider) {  
    // Java asserts run only when assertions are enabled, so otherwise a null provider passes here
    // and fails later at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert activityStackProvider != null;
    this.activityStackProvider = activityStackProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<ActivityStack> activityStackProvider) {  
      return new BaseActivityMembersInjector(navigatorProvider, activityStackProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // A null target is rejected with an explicit exception before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.activityStack = activityStackProvider.get();
  }

  /**
   * Each static helper sets a single field and does no null check on the instance.
   */
  public static void injectNavigator(BaseActivity instance, Provider<ActivityNavigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }

  public static void injectActivityStack(BaseActivity instance, Provider<ActivityStack> activityStackProvider) {  
    instance.activityStack = activityStackProvider.get();
  }
}

package com.ixvirio.app.common.view.activity;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.navigation.ActivityNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the two injected BaseActivity fields from their providers.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ActivityNavigator> helperProvider;
  private final Provider<ActivityStack> registrarProvider;

  public BaseActivityMembersInjector(Provider<ActivityNavigator> helperProvider, Provider<ActivityStack> registrarProvider) {  
    // Asserts run only with assertions enabled; otherwise null providers are accepted and fail
    // later on get().
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ActivityNavigator> helperProvider, Provider<ActivityStack> registrarProvider) {  
      return new BaseActivityMembersInjector(helperProvider, registrarProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // Rejects a null target up front; the static inject methods below skip this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever the provider returns at call time.
    instance.helper = helperProvider.get();
    instance.eventRegistrar = registrarProvider.get();
  }

  public static void injectHelper(BaseActivity instance, Provider<ActivityNavigator> helperProvider) {  
    instance.helper = helperProvider.get();
  }

  public static void injectRegistrar(BaseActivity instance, Provider<ActivityStack> registrarProvider) {  
    instance.eventRegistrar = registrarProvider.get();
  }
}

/*
 * Dagger component contract with singleton scope that injects members into JPushReceiver,
 * MessageReceiver and HomeActivity; AppComponentImpl implements it.
 */
package com.ixvirio.muses.presentation.injection.component.app;

import com.ixvirio.muses.presentation.receiver.JPushReceiver;
import com.ixvirio.muses.presentation.receiver.MessageReceiver;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {
    void inject(JPushReceiver jpushReceiver);

    void inject(MessageReceiver messageReceiver);

    void inject(HomeActivity homeActivity);
}

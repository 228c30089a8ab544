/*
 * Declares the app-wide injection graph: it fills a BaseActivity's injected fields and exposes the
 * application object.
 */
package com.ixvirio.app.common.di.component;

import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.activity.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent {
    void inject(BaseActivity baseActivity);

    BaseApplication getApplication();

}

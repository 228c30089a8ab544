/*
 * Supplies the single BaseApplication passed in at construction for both the Context and the
 * BaseApplication bindings, so both return the same object; @Singleton lets the component cache
 * each.
 */
package com.ixvirio.app.common.di.module;

import android.content.Context;

import com.ixvirio.app.common.application.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    BaseApplication provideApplication() {
        return application;
    }
}

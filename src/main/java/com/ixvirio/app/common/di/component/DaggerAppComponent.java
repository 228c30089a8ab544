/*
 * Implements AppComponent by wiring provider objects once at construction. The navigator and
 * activity stack come from their enum factories; the context and application come from the
 * AppModule given to the builder. setModule must be called before build, or build throws. inject
 * hands each BaseActivity to a members injector that reads from these shared providers.
 */
package com.ixvirio.app.common.di.component;

import android.content.Context;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.ActivityStackFactory;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.di.module.AppModule;
import com.ixvirio.app.common.di.module.AppModule_ProvideApplicationFactory;
import com.ixvirio.app.common.di.module.AppModule_ProvideContextFactory;
import com.ixvirio.app.common.navigation.ActivityNavigator;
import com.ixvirio.app.common.navigation.ActivityNavigatorFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<ActivityStack> activityStackProvider;

    private MembersInjector<BaseActivity> activityInjector;

    private Provider<Context> contextProvider;

    private Provider<BaseApplication> applicationProvider;

    private DaggerAppComponent(Builder builder) {
        // Checked only when assertions are enabled; build has already ruled out a missing module.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        this.activityInjector.injectMembers(baseActivity);
    }

    @Override
    public BaseApplication getApplication() {
        return applicationProvider.get();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck caches the first instance, so every injected activity gets the same
        // navigator and the same ActivityStack. Without it, each activity would track itself in a
        // separate stack.
        this.activityNavigatorProvider = dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create());
        this.activityStackProvider = dagger.internal.DoubleCheck.provider(ActivityStackFactory.create());
        this.activityInjector = BaseActivityMembersInjector.create(activityNavigatorProvider, activityStackProvider);
        // Both providers end up returning the one Application held by the module.
        this.contextProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.module));
        this.applicationProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.module));
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            if (module == null) {
                // Fails fast, with the module class's canonical name in the message.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setModule(AppModule module) {
            // A null module throws NullPointerException here, so build can only see null when
            // setModule was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

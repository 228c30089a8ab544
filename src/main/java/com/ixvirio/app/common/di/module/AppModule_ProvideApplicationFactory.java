/*
 * Lets the component call AppModule.provideApplication through the Factory interface. get asks the
 * module on every call, and the component's caching wrapper keeps the first result. A null return
 * is rejected with a NullPointerException.
 */
package com.ixvirio.app.common.di.module;

import com.ixvirio.app.common.application.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApplication> create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }
}

/*
 * Enum singleton used as the Dagger factory for EventRouter: get delegates to createModule, so
 * every call returns a new instance, and caching is left to the caller.
 */
package com.ixvirio.muses.presentation.support;

public enum ModuleFactory implements dagger.internal.Factory {
    INSTANCE;

    public EventRouter createModule() {
        return new EventRouter();
    }

    public static dagger.internal.Factory<EventRouter> getFactory() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return createModule();
    }
}

/*
 * One enum instance serves as the ActivityStack factory; each get builds a new stack, and the
 * component's caching wrapper keeps only the first.
 */
package com.ixvirio.app.common;

import dagger.internal.Factory;

public enum ActivityStackFactory implements Factory<ActivityStack> {
    INSTANCE;

    @Override
    public ActivityStack get() {
        return createActivityStack();
    }

    public ActivityStack createActivityStack() {
        return new ActivityStack();
    }

    public static Factory<ActivityStack> create() {
        return INSTANCE;
    }
}

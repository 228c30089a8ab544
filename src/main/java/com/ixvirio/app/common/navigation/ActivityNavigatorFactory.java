/*
 * Provides ActivityNavigator instances to the component through one enum instance; get builds a
 * new navigator on each call, and the component's cache keeps the first.
 */
package com.ixvirio.app.common.navigation;

import dagger.internal.Factory;

public enum ActivityNavigatorFactory implements Factory<ActivityNavigator> {
    INSTANCE;

    @Override
    public ActivityNavigator get() {
        return createNavigator();
    }

    public ActivityNavigator createNavigator() {
        return new ActivityNavigator();
    }

    public static Factory<ActivityNavigator> create() {
        return INSTANCE;
    }
}

/*
 * Builds the object graph behind AppComponent. initialize wraps the navigator, activity stack and
 * EventRouter factories in DoubleCheck providers, so each provider returns one cached instance for
 * the component. It then builds members injectors from those providers. Each inject method
 * delegates to its injector, so the home activity and both receivers receive the same EventRouter
 * instance. The only way to get an instance is builder().build(), because both constructors are
 * private.
 */
package com.ixvirio.muses.presentation.injection.component.app;

import com.ixvirio.app.common.ActivityStack;
import com.ixvirio.app.common.ActivityStackFactory;
import com.ixvirio.app.common.navigation.ActivityNavigator;
import com.ixvirio.app.common.navigation.ActivityNavigatorFactory;
import com.ixvirio.muses.presentation.receiver.JPushReceiver;
import com.ixvirio.muses.presentation.receiver.JPushReceiverInjector;
import com.ixvirio.muses.presentation.receiver.MessageReceiver;
import com.ixvirio.muses.presentation.receiver.MessageReceiverInjector;
import com.ixvirio.muses.presentation.support.EventRouter;
import com.ixvirio.muses.presentation.support.ModuleFactory;
import com.ixvirio.muses.presentation.view.activity.HomeActivity;
import com.ixvirio.muses.presentation.view.activity.HomeActivityMembersInjector;

public final class AppComponentImpl implements AppComponent {

    private javax.inject.Provider<ActivityNavigator> navigatorProvider;

    private javax.inject.Provider<ActivityStack> activityStackProvider;

    private javax.inject.Provider<EventRouter> eventRouterProvider;

    private dagger.MembersInjector<HomeActivity> homeActivityInjector;

    private dagger.MembersInjector<MessageReceiver> messageReceiverInjector;

    private dagger.MembersInjector<JPushReceiver> jPushReceiverInjector;

    /**
     * The builder carries no modules and only controls construction. The assert runs only when
     * assertions are enabled, and initialize never reads the builder.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The providers must be assigned before the injectors below are created, because those
        // injectors capture the provider references at creation time.
        this.navigatorProvider =
                dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create())
        ;

        this.activityStackProvider =
                dagger.internal.DoubleCheck.provider(ActivityStackFactory.create())
        ;

        // ModuleFactory creates a new EventRouter on every get; the DoubleCheck wrapper is what
        // makes the three injectors share one instance.
        this.eventRouterProvider =
                dagger.internal.DoubleCheck.provider(ModuleFactory.getFactory())
        ;

        this.homeActivityInjector =
                HomeActivityMembersInjector.create(navigatorProvider, activityStackProvider, eventRouterProvider)
        ;

        this.messageReceiverInjector =
                MessageReceiverInjector.create(eventRouterProvider)
        ;

        this.jPushReceiverInjector =
                JPushReceiverInjector.create(eventRouterProvider)
        ;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        homeActivityInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(MessageReceiver messageReceiver) {
        messageReceiverInjector.injectMembers(messageReceiver);
    }

    @Override
    public void inject(JPushReceiver jpushReceiver) {
        jPushReceiverInjector.injectMembers(jpushReceiver);
    }

    public static final class Builder {

        private Builder() {}

        public AppComponent build() {
            return new AppComponentImpl(this);
        }
    }
}

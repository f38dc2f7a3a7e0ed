/*
 * Builds the push notification router and click logger from an application dependency that the
 * builder must receive before build. Initialize chains the providers: the application provider
 * feeds the receiver intent factory, which feeds the router. The router and logger providers are
 * wrapped in DoubleCheck, so each object is created on first request and the same instance is
 * returned after that for the life of this component.
 */
package com.telnotia.push;

import android.app.Application;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.push.receiver.logger.IPushClickReceiverLogger;
import com.telnotia.push.receiver.logger.PushClickReceiverLogger;
import com.telnotia.push.receiver.logger.PushClickReceiverLogger_Factory;
import com.telnotia.push.router.TelnotiaPushRouter;
import com.telnotia.push.router.TelnotiaPushRouter_Factory;
import com.telnotia.push.router.INotificationMessageRouter;
import com.telnotia.push.router.ReceiverIntentFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotificationRouterComponent implements NotificationRouterComponent {
  private GetApplicationProvider getApplicationProvider;

  private ReceiverIntentFactory_Factory receiverIntentFactoryProvider;

  private Provider<TelnotiaPushRouter> telnotiaPushRouterProvider;

  private Provider<PushClickReceiverLogger> pushClickReceiverLoggerProvider;

  private DaggerNotificationRouterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getApplicationProvider = new GetApplicationProvider(builder.applicationComponentDependency);
    // Unscoped, so each get builds a new ReceiverIntentFactory, but the router is its only
    // consumer and the router is built once.
    this.receiverIntentFactoryProvider = ReceiverIntentFactory_Factory.create(getApplicationProvider);
    this.telnotiaPushRouterProvider = DoubleCheck.provider(TelnotiaPushRouter_Factory.create(receiverIntentFactoryProvider));
    // The logger needs no inputs, and DoubleCheck makes it a single instance per component.
    this.pushClickReceiverLoggerProvider = DoubleCheck.provider(PushClickReceiverLogger_Factory.create());
  }

  @Override
  public INotificationMessageRouter getRouter() {
    return telnotiaPushRouterProvider.get();
  }

  @Override
  public IPushClickReceiverLogger getLogger() {
    return pushClickReceiverLoggerProvider.get();
  }

  public static final class Builder {
    private ApplicationComponentDependency applicationComponentDependency;

    private Builder() {}

    public NotificationRouterComponent build() {
      // Fails early here, because with no dependency the application provider would throw a
      // NullPointerException the first time the router is requested.
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationRouterComponent(this);
    }

    public Builder applicationComponentDependency(ApplicationComponentDependency applicationComponentDependency) {
      // Null is rejected at once with a NullPointerException, so build only ever sees an unset
      // dependency, never a null one.
      this.applicationComponentDependency = Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }
  }

  private static class GetApplicationProvider implements Provider<Application> {
    private final ApplicationComponentDependency applicationComponentDependency;

    GetApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      // The Application is requested again on each call, and a null result becomes a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponentDependency.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

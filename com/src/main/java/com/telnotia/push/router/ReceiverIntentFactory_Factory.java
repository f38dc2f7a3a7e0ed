/*
 * Builds ReceiverIntentFactory objects around an Application taken from a provider; the component
 * creates this factory over its application provider, and the router factory pulls from it.
 */
package com.telnotia.push.router;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverIntentFactory_Factory implements Factory<ReceiverIntentFactory> {
  private final Provider<Application> appProvider;

  public ReceiverIntentFactory_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ReceiverIntentFactory get() {
    return provideInstance(appProvider);
  }

  public static ReceiverIntentFactory provideInstance(Provider<Application> appProvider) {
    // The Application is fetched on every call, so each new factory reflects whatever the provider
    // returns or throws at that moment.
    return new ReceiverIntentFactory(appProvider.get());
  }

  public static ReceiverIntentFactory_Factory create(Provider<Application> appProvider) {
    return new ReceiverIntentFactory_Factory(appProvider);
  }

  public static ReceiverIntentFactory newReceiverIntentFactory(Application app) {
    return new ReceiverIntentFactory(app);
  }
}

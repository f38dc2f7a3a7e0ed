/*
 * Builds TelnotiaPushRouter objects, each wrapping a ReceiverIntentFactory pulled from the
 * supplied provider; the component wraps this factory in DoubleCheck so that the router is built
 * only once.
 */
package com.telnotia.push.router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelnotiaPushRouter_Factory implements Factory<TelnotiaPushRouter> {
  private final Provider<ReceiverIntentFactory> factoryProvider;

  public TelnotiaPushRouter_Factory(Provider<ReceiverIntentFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TelnotiaPushRouter get() {
    return provideInstance(factoryProvider);
  }

  public static TelnotiaPushRouter provideInstance(
      Provider<ReceiverIntentFactory> factoryProvider) {
    // Resolves the intent factory while the router is being constructed, so a failure there, such
    // as a null Application, surfaces on the first router request.
    return new TelnotiaPushRouter(factoryProvider.get());
  }

  public static TelnotiaPushRouter_Factory create(
      Provider<ReceiverIntentFactory> factoryProvider) {
    return new TelnotiaPushRouter_Factory(factoryProvider);
  }

  public static TelnotiaPushRouter newTelnotiaPushRouter(ReceiverIntentFactory factory) {
    return new TelnotiaPushRouter(factory);
  }
}

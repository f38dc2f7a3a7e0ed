/*
 * Supplies the push-click receiver logger to Dagger by calling the module's
 * providePushClickReceiverLogger and rejecting a null result, with get, provideInstance and
 * proxyProvidePushClickReceiverLogger forming one call chain.
 */
package com.telnotia.push;

import com.telnotia.push.receiver.logger.IPushClickReceiverLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationRouterComponentModule_ProvidePushClickReceiverLoggerFactory implements Factory<IPushClickReceiverLogger> {
  /**
   * Module whose provider method runs on every get; nothing is cached here, so each call returns
   * whatever the module hands back.
   */
  private final NotificationRouterComponentModule module;

  public NotificationRouterComponentModule_ProvidePushClickReceiverLoggerFactory(NotificationRouterComponentModule module) {
    this.module = module;
  }

  @Override
  public IPushClickReceiverLogger get() {
    return provideInstance(module);
  }

  public static IPushClickReceiverLogger provideInstance(NotificationRouterComponentModule module) {
    return proxyProvidePushClickReceiverLogger(module);
  }

  public static NotificationRouterComponentModule_ProvidePushClickReceiverLoggerFactory create(NotificationRouterComponentModule module) {
    return new NotificationRouterComponentModule_ProvidePushClickReceiverLoggerFactory(module);
  }

  public static IPushClickReceiverLogger proxyProvidePushClickReceiverLogger(NotificationRouterComponentModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providePushClickReceiverLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies PushClickReceiverLogger instances, and because the logger takes no constructor
 * arguments, a single shared factory instance serves every caller.
 */
package com.telnotia.push.receiver.logger;

import dagger.internal.Factory;

public final class PushClickReceiverLogger_Factory implements Factory<PushClickReceiverLogger> {
  private static final PushClickReceiverLogger_Factory INSTANCE = new PushClickReceiverLogger_Factory();

  @Override
  public PushClickReceiverLogger get() {
    // Each call builds a new logger, and any reuse comes from the DoubleCheck wrapper in the
    // component.
    return provideInstance();
  }

  public static PushClickReceiverLogger provideInstance() {
    return new PushClickReceiverLogger();
  }

  public static PushClickReceiverLogger_Factory create() {
    return INSTANCE;
  }

  public static PushClickReceiverLogger newPushClickReceiverLogger(
      ) {
    return new PushClickReceiverLogger();
  }
}

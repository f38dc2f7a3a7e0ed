/*
 * Supplies the logger, which takes no dependencies, so create always returns one shared static
 * factory while each get() or provideInstance still builds a new logger.
 */
package com.telnotia.push.repository.logger;

import dagger.internal.Factory;

public final class PushSettingsRepositoryLogger_Factory
    implements Factory<PushSettingsRepositoryLogger> {
  private static final PushSettingsRepositoryLogger_Factory INSTANCE =
      new PushSettingsRepositoryLogger_Factory();

  @Override
public PushSettingsRepositoryLogger get() {
    return provideInstance();
  }

  public static PushSettingsRepositoryLogger provideInstance() {
    return new PushSettingsRepositoryLogger();
  }

  public static PushSettingsRepositoryLogger_Factory create() {
    return INSTANCE;
  }

  public static PushSettingsRepositoryLogger newPushSettingsRepositoryLogger() {
    return new PushSettingsRepositoryLogger();
  }
}

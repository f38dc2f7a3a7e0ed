/*
 * Creates PushSettingsRepository from a SharedPreferences provider and a logger provider. get()
 * delegates to provideInstance, which asks each provider once and builds a new repository on every
 * call; reuse comes only from a caching wrapper such as the DoubleCheck used by the component.
 * newPushSettingsRepository builds one from ready values with no providers involved.
 */
package com.telnotia.push.repository;

import android.content.SharedPreferences;

import com.telnotia.push.repository.logger.IPushSettingsRepositoryLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsRepository_Factory implements Factory<PushSettingsRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IPushSettingsRepositoryLogger> loggerProvider;

  public PushSettingsRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IPushSettingsRepositoryLogger> loggerProvider) {

    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushSettingsRepository get() {
    return provideInstance(sharedPreferencesProvider, loggerProvider);
  }

  public static PushSettingsRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IPushSettingsRepositoryLogger> loggerProvider) {
    // Arguments are evaluated left to right, so preferences are fetched before the logger, and if
    // the preferences provider throws, the logger is never requested.
    return new PushSettingsRepository(
        sharedPreferencesProvider.get(), loggerProvider.get());
  }

  public static PushSettingsRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IPushSettingsRepositoryLogger> loggerProvider) {
    return new PushSettingsRepository_Factory(sharedPreferencesProvider, loggerProvider);
  }

  public static PushSettingsRepository newPushSettingsRepository(
      SharedPreferences sharedPreferences, IPushSettingsRepositoryLogger logger) {
    return new PushSettingsRepository(sharedPreferences, logger);
  }
}

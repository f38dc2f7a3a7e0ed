package com.telnotia.push.settings;

import com.telnotia.push.repository.IPushSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PushSettingsManager from a repository provider, asking it once per get(), so each call
 * yields a new manager unless a caching provider wraps this factory. The component passes its
 * DoubleCheck-wrapped repository provider, so every manager built there shares one repository.
 */
public final class PushSettingsManager_Factory implements Factory<PushSettingsManager> {
  private final Provider<IPushSettingsRepository> repoProvider;

  public PushSettingsManager_Factory(Provider<IPushSettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PushSettingsManager get() {
    return provideInstance(repoProvider);
  }

  public static PushSettingsManager provideInstance(Provider<IPushSettingsRepository> repoProvider) {
    // The provider is asked only here, so the manager keeps the repository instance itself, not
    // the provider.
    return new PushSettingsManager(repoProvider.get());
  }

  public static PushSettingsManager_Factory create(Provider<IPushSettingsRepository> repoProvider) {
    return new PushSettingsManager_Factory(repoProvider);
  }

  public static PushSettingsManager newPushSettingsManager(IPushSettingsRepository repo) {
    return new PushSettingsManager(repo);
  }
}

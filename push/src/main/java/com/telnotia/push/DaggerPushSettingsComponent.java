/*
 * Builds the push settings object graph from a SharedPreferencesComponent supplied through the
 * Builder, and hands out the settings manager. initialize wires providers in dependency order:
 * preferences and logger feed the repository, and the repository feeds the manager. The logger,
 * repository and manager providers are wrapped in DoubleCheck, so each object is created on its
 * first get() and then reused for the life of this component instance. getManager is the only
 * entry point, and its first call triggers the whole creation chain.
 */
package com.telnotia.push;

import android.content.SharedPreferences;

import com.telnotia.component.sharedpreferences.SharedPreferencesComponent;
import com.telnotia.push.repository.IPushSettingsRepository;
import com.telnotia.push.repository.PushSettingsRepository;
import com.telnotia.push.repository.PushSettingsRepository_Factory;
import com.telnotia.push.repository.logger.IPushSettingsRepositoryLogger;
import com.telnotia.push.repository.logger.PushSettingsRepositoryLogger;
import com.telnotia.push.repository.logger.PushSettingsRepositoryLogger_Factory;
import com.telnotia.push.settings.IPushSettingsManager;
import com.telnotia.push.settings.PushSettingsManager;
import com.telnotia.push.settings.PushSettingsManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushSettingsComponent implements PushSettingsComponent {
  private Provider<PushSettingsRepositoryLogger> pushSettingsRepositoryLoggerProvider;

  private SharedPreferencesProvider sharedPreferencesProvider;

  private Provider<PushSettingsRepository> pushSettingsRepositoryProvider;

  private Provider<PushSettingsManager> pushSettingsManagerProvider;

  private DaggerPushSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is handed to a later factory as soon as it is assigned, so
   * moving a line down would pass a null provider along and fail on the first get().
   */
  private void initialize(final Builder builder) {
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.sharedPreferencesComponent);
    this.pushSettingsRepositoryLoggerProvider =
        DoubleCheck.provider(PushSettingsRepositoryLogger_Factory.create());
    this.pushSettingsRepositoryProvider =
        DoubleCheck.provider(
            PushSettingsRepository_Factory.create(
                sharedPreferencesProvider,
                (Provider<IPushSettingsRepositoryLogger>) ((Provider) pushSettingsRepositoryLoggerProvider)));
    this.pushSettingsManagerProvider =
        DoubleCheck.provider(
            PushSettingsManager_Factory.create(
                (Provider<IPushSettingsRepository>) ((Provider) pushSettingsRepositoryProvider)));
  }

  @Override
  public IPushSettingsManager getManager() {
    // The first call builds logger, repository and manager in turn; later calls return that same
    // manager.
    return pushSettingsManagerProvider.get();
  }

  public static final class Builder {
    private SharedPreferencesComponent sharedPreferencesComponent;

    private Builder() {}

    public PushSettingsComponent build() {
      // Fails fast when the setter was never called, rather than failing later inside a provider.
      if (sharedPreferencesComponent == null) {
        throw new IllegalStateException(
            SharedPreferencesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushSettingsComponent(this);
    }

    public Builder sharedPreferencesComponent(
        SharedPreferencesComponent sharedPreferencesComponent) {
      // A null argument throws NullPointerException here, at set time.
      this.sharedPreferencesComponent = Preconditions.checkNotNull(sharedPreferencesComponent);
      return this;
    }
  }

  /**
   * Adapts the outer component's accessor into a Provider so factories can depend on it; it calls
   * the accessor again on every get().
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final SharedPreferencesComponent sharedPreferencesComponent;

    SharedPreferencesProvider(SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = sharedPreferencesComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from the outer component becomes a NullPointerException with this message instead
      // of reaching the repository.
      return Preconditions.checkNotNull(
          sharedPreferencesComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

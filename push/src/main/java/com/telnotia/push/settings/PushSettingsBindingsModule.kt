/*
 * Dagger module that binds each interface to its concrete class, so the manager, repository and
 * logger are all built by constructor injection.
 */
package com.telnotia.push.settings

import com.telnotia.push.repository.IPushSettingsRepository
import com.telnotia.push.repository.PushSettingsRepository
import com.telnotia.push.repository.logger.IPushSettingsRepositoryLogger
import com.telnotia.push.repository.logger.PushSettingsRepositoryLogger
import dagger.Binds
import dagger.Module

@Module
interface PushSettingsBindingsModule {

    @Binds
    fun providePushSettingsRepository(from: PushSettingsRepository): IPushSettingsRepository

    @Binds
    fun providePushSettingsRepositoryLogger(from: PushSettingsRepositoryLogger): IPushSettingsRepositoryLogger

    /**
     * Building the manager needs the repository binding, which in turn needs the logger binding.
     */
    @Binds
    fun providePushSettingsManager(from: PushSettingsManager): IPushSettingsManager
}

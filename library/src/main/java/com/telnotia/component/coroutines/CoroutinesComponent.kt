/*
 * Provides the IO dispatcher, which is meant for blocking work. NetworkManager switches to it for
 * its HttpURLConnection calls.
 */
package com.telnotia.component.coroutines

import dagger.Component
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutinesModule {
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

@Component(modules = [CoroutinesModule::class])
interface CoroutinesComponent : CoroutinesComponentDependency

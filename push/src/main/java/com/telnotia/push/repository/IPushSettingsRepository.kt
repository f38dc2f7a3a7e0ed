/*
 * Contract for reading and writing the push mute flag, each call returning a Deferred result.
 */
package com.telnotia.push.repository

import kotlinx.coroutines.Deferred

interface IPushSettingsRepository {

    fun isPushMessagesMutedAsync(): Deferred<Boolean>

    fun setPushMessagesMutedAsync(isMuted: Boolean): Deferred<Boolean>
}

/*
 * Contract the component exposes for reading and setting the push mute flag asynchronously.
 */
package com.telnotia.push.settings

import kotlinx.coroutines.Deferred

interface IPushSettingsManager {

    fun isPushMessagesMutedAsync(): Deferred<Boolean>

    fun setPushMessagesMutedAsync(isMuted: Boolean): Deferred<Boolean>
}

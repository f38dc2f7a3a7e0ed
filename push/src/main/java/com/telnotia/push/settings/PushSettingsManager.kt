/*
 * Passes both mute flag calls straight to the repository and returns its Deferred unchanged, so
 * results, defaults and error handling all come from there.
 */
package com.telnotia.push.settings

import com.telnotia.push.PushSettingsComponentScope
import com.telnotia.push.repository.IPushSettingsRepository
import javax.inject.Inject

@PushSettingsComponentScope
class PushSettingsManager @Inject constructor(
    private val repo: IPushSettingsRepository
) : IPushSettingsManager {

    override fun isPushMessagesMutedAsync() = repo.isPushMessagesMutedAsync()

    override fun setPushMessagesMutedAsync(isMuted: Boolean) = repo.setPushMessagesMutedAsync(isMuted)
}

/*
 * Stores the push mute flag as a boolean in SharedPreferences and runs each read and write in its
 * own GlobalScope coroutine. Any exception is caught, logged with the key, and turned into false.
 */
package com.telnotia.push.repository

import android.content.SharedPreferences
import com.telnotia.push.PushSettingsComponentScope
import com.telnotia.push.repository.logger.IPushSettingsRepositoryLogger
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@PushSettingsComponentScope
class PushSettingsRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val logger: IPushSettingsRepositoryLogger
) : IPushSettingsRepository {

    companion object {
        private const val PUSH_IS_MUTED_KEY = "PUSH_IS_MUTED_KEY"
    }

    override fun setPushMessagesMutedAsync(isMuted: Boolean) =
        GlobalScope.async {
            try {
                // apply updates memory at once and writes to disk in the background, so true means
                // the edit was queued, not that it reached disk.
                sharedPreferences.edit().putBoolean(PUSH_IS_MUTED_KEY, isMuted).apply()
                true
            } catch (e: Exception) {
                logger.logSetterException(PUSH_IS_MUTED_KEY, e)
                false
            }
        }

    override fun isPushMessagesMutedAsync() =
        GlobalScope.async {
            try {
                // A flag that was never written reads as false, the same value a failed read
                // returns, so callers cannot tell the two apart.
                sharedPreferences.getBoolean(PUSH_IS_MUTED_KEY, false)
            } catch (e: Exception) {
                logger.logGetterException(PUSH_IS_MUTED_KEY, e)
                false
            }
        }
}

/*
 * Logs repository failures through Timber at error level, wrapping each exception in an
 * IllegalStateException with a message that names the key.
 */
package com.telnotia.push.repository.logger

import com.telnotia.push.PushSettingsComponentScope
import javax.inject.Inject
import timber.log.Timber

@PushSettingsComponentScope
class PushSettingsRepositoryLogger @Inject constructor() : IPushSettingsRepositoryLogger {

    override fun logGetterException(fieldKey: String, e: Exception) {
        // The wrapper keeps the caught exception as its cause, so the original stack trace is
        // still logged.
        Timber.e(IllegalStateException(e), """Failed to get repository value by key $fieldKey.""")
    }

    override fun logSetterException(fieldKey: String, e: Exception) {
        Timber.e(IllegalStateException(e), """Failed to set repository value by key $fieldKey.""")
    }
}

/*
 * Default push id logging through Timber; the class is open so that the processor loggers can
 * extend it.
 */
package com.telnotia.component.processor.logger

import timber.log.Timber

/**
 * Errors are wrapped in IllegalStateException so Timber trees receive a throwable with a stack
 * trace even when nothing was thrown.
 */
open class MessageProcessorLogger : IMessageProcessorLogger {

    override fun logPushIdIsNull() {
        Timber.e(IllegalStateException("Push id is null"))
    }

    override fun logFailedToConvertIdToInteger(e: Exception, id: String?) {
        // The parse failure becomes the cause, and the raw id goes into the message.
        Timber.e(IllegalStateException("Failed to convert push id to integer", e), "Push id: $id")
    }
}

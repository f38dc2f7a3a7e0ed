/*
 * Timber logging for the silent processor. Each failure is wrapped as the cause, and the URL and
 * try count go into the message.
 */
package com.telnotia.component.processor.logger

import timber.log.Timber

class SilentMessageProcessorLogger : MessageProcessorLogger(), ISilentMessageProcessorLogger {

    override fun messageProcessedSuccessfully() {
        Timber.d("Silent message processed successfully")
    }

    override fun failedToExecuteRequestWithGivenRetryCount(e: Exception, url: String, retryCountMax: Int) {
        Timber.e(IllegalStateException("Failed to execute silent request", e),
            "Failed to execute request $url in $retryCountMax tries")
    }

    override fun logUrlIsNotFoundInDataPayload(key: String) {
        // The key name passed by the processor, "url", appears in the message.
        Timber.e(IllegalStateException("Url is not found in data payload"), "No $key in silent message")
    }
}

/*
 * Logging points of the silent processor: success, failure of every try, or no url in the payload.
 */
package com.telnotia.component.processor.logger

interface ISilentMessageProcessorLogger : IMessageProcessorLogger {
    fun messageProcessedSuccessfully()
    fun failedToExecuteRequestWithGivenRetryCount(e: Exception, url: String, retryCountMax: Int)
    fun logUrlIsNotFoundInDataPayload(key: String)
}

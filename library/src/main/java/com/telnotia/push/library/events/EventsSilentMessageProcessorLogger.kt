package com.telnotia.push.library.events

import com.telnotia.component.events.manager.IEventsManager
import com.telnotia.component.processor.logger.ISilentMessageProcessorLogger

/**
 * Decorator: the delegate is always called first, and only success and request failure also store
 * an event.
 */
class EventsSilentMessageProcessorLogger(
    private val delegate: ISilentMessageProcessorLogger,
    private val eventsManager: IEventsManager
) : ISilentMessageProcessorLogger {
    override fun messageProcessedSuccessfully() {
        delegate.messageProcessedSuccessfully()

        eventsManager.storeEvent(SilentMessageProcessedSuccessfullyEvent())
    }

    override fun failedToExecuteRequestWithGivenRetryCount(e: Exception, url: String, retryCountMax: Int) {
        delegate.failedToExecuteRequestWithGivenRetryCount(e, url, retryCountMax)

        // The event keeps the url and retry limit but not the exception.
        eventsManager.storeEvent(
            FailedToExecuteRequestSilentMessage(
                url = url,
                retryCountMax = retryCountMax
            )
        )
    }

    /**
     * Null push id, id conversion and missing url cases produce no event.
     */
    override fun logPushIdIsNull() {
        delegate.logPushIdIsNull()
    }

    override fun logFailedToConvertIdToInteger(e: Exception, id: String?) {
        delegate.logFailedToConvertIdToInteger(e, id)
    }

    override fun logUrlIsNotFoundInDataPayload(key: String) {
        delegate.logUrlIsNotFoundInDataPayload(key)
    }
}

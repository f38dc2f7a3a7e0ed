package com.telnotia.push.library.events

import com.telnotia.component.events.manager.IEventsManager
import com.telnotia.component.processor.logger.INotificationMessageProcessorLogger

/**
 * Decorator: every call goes to the delegate first, and only received, rendered and image failures
 * also store an event.
 */
class EventsNotificationMessageProcessorLogger(
    private val delegate: INotificationMessageProcessorLogger,
    private val eventsManager: IEventsManager
) : INotificationMessageProcessorLogger {
    override fun logNotificationReceived() {
        delegate.logNotificationReceived()
        eventsManager.storeEvent(NotificationMessageReceived())
    }

    override fun logNotificationRendered() {
        delegate.logNotificationRendered()
        eventsManager.storeEvent(NotificationMessageRendered())
    }

    /**
     * Id conversion failures are logged but never stored as events.
     */
    override fun logFailedToConvertIdToInteger(
        e: Exception,
        id: String?
    ) {
        delegate.logFailedToConvertIdToInteger(e, id)
    }

    override fun logFailedToGetImageByUrl(
        e: Exception,
        imageUrl: String,
        isSmall: Boolean
    ) {
        delegate.logFailedToGetImageByUrl(e, imageUrl, isSmall)

        // A missing exception message becomes an empty string. isSmall picks the event type.
        val event = if (isSmall) {
            FailedToGetSmallImage(error = e.message ?: "")
        } else {
            FailedToGetLargeImage(error = e.message ?: "")
        }

        eventsManager.storeEvent(event)
    }

    override fun logPushIdIsNull() {
        delegate.logPushIdIsNull()
    }
}

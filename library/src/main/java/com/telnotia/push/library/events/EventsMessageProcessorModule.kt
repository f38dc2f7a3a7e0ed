package com.telnotia.push.library.events

import com.telnotia.component.MessageProcessorsModule
import com.telnotia.component.events.manager.IEventsManager
import com.telnotia.component.processor.logger.INotificationMessageProcessorLogger
import com.telnotia.component.processor.logger.ISilentMessageProcessorLogger
import com.telnotia.component.processor.logger.NotificationMessageProcessorLogger
import com.telnotia.component.processor.logger.SilentMessageProcessorLogger

/**
 * Each provider wraps the stock logger, so its logging stays and matching events are stored
 * alongside it. A new wrapper is built on every call.
 */
class EventsMessageProcessorModule(
    private val eventsManager: IEventsManager
) : MessageProcessorsModule() {
    override fun provideNotificationMessageProcessorLogger(): INotificationMessageProcessorLogger =
        EventsNotificationMessageProcessorLogger(
            NotificationMessageProcessorLogger(),
            eventsManager
        )

    override fun provideSilentMessageProcessorLogger(): ISilentMessageProcessorLogger =
        EventsSilentMessageProcessorLogger(
            SilentMessageProcessorLogger(),
            eventsManager
        )
}

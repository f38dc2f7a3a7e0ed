/*
 * Supplies the default loggers that the processors receive through their logger interfaces.
 */
package com.telnotia.component

import com.telnotia.component.processor.logger.INotificationMessageProcessorLogger
import com.telnotia.component.processor.logger.ISilentMessageProcessorLogger
import com.telnotia.component.processor.logger.NotificationMessageProcessorLogger
import com.telnotia.component.processor.logger.SilentMessageProcessorLogger
import dagger.Module
import dagger.Provides

/**
 * Open, so that a subclass handed to the builder can replace the loggers.
 */
@Module
open class MessageProcessorsModule {
    /**
     * The method is unscoped, so each provision creates a new logger.
     */
    @Provides
    open fun provideNotificationMessageProcessorLogger(): INotificationMessageProcessorLogger =
        NotificationMessageProcessorLogger()

    /**
     * The silent processor's logger, which also inherits the push id logging from
     * MessageProcessorLogger.
     */
    @Provides
    open fun provideSilentMessageProcessorLogger(): ISilentMessageProcessorLogger =
        SilentMessageProcessorLogger()
}

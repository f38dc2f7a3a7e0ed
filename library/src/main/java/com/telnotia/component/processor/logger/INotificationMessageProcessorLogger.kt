/*
 * Logging points of the notification processor, plus the push id logging it inherits.
 */
package com.telnotia.component.processor.logger

interface INotificationMessageProcessorLogger : IMessageProcessorLogger {
    fun logNotificationReceived()
    fun logNotificationRendered()
    fun logFailedToGetImageByUrl(e: Exception, imageUrl: String, isSmall: Boolean)
}

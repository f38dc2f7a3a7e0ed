/*
 * Logging shared by both processors for reading the push id.
 */
package com.telnotia.component.processor.logger

/**
 * What both processors log while reading the push id.
 */
interface IMessageProcessorLogger {
    fun logPushIdIsNull()
    fun logFailedToConvertIdToInteger(e: Exception, id: String?)
}

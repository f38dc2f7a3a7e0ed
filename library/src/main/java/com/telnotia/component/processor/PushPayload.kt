/*
 * Names the keys used to read a push's data map, and reads the push id, logging the reason
 * whenever it has to fall back.
 */
package com.telnotia.component.processor

import com.telnotia.component.processor.logger.IMessageProcessorLogger
import com.telnotia.push.receiver.PushNotificationActionReceiver

/**
 * Keys of the data payload of a push.
 */
object PushPayload {
    const val KEY_TYPE = "type"
    /**
     * The type value that routes a push to the silent processor.
     */
    const val TYPE_SILENT = "silent"
    const val KEY_ID = "id"
    const val KEY_TITLE = "title"
    const val KEY_BODY = "body"
    const val KEY_DEEPLINK = "deeplink"
    const val KEY_IMAGE = "image"
    const val KEY_ICON = "icon"
    const val KEY_URL = "url"

    /**
     * The push id, or INTENT_INVALID_PUSH_ID when it is absent or not a number.
     */
    fun readId(data: Map<String, String>, logger: IMessageProcessorLogger): Int {
        val id = data[KEY_ID]
        if (id == null) {
            logger.logPushIdIsNull()
            return PushNotificationActionReceiver.INTENT_INVALID_PUSH_ID
        }
        // "12" gives 12. "abc", " 12" or "2147483648", which is past Int's range, throw
        // NumberFormatException and fall back to the invalid id.
        return try {
            id.toInt()
        } catch (e: NumberFormatException) {
            logger.logFailedToConvertIdToInteger(e, id)
            PushNotificationActionReceiver.INTENT_INVALID_PUSH_ID
        }
    }
}

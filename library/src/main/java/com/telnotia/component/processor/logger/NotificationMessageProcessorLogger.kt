/*
 * Timber logging for the notification processor: debug lines around rendering, and an error for
 * each image that could not be fetched or decoded.
 */
package com.telnotia.component.processor.logger

import timber.log.Timber

class NotificationMessageProcessorLogger : MessageProcessorLogger(), INotificationMessageProcessorLogger {

    override fun logNotificationReceived() {
        Timber.d("Notification message received")
    }

    override fun logNotificationRendered() {
        Timber.d("Notification message rendered")
    }

    override fun logFailedToGetImageByUrl(e: Exception, imageUrl: String, isSmall: Boolean) {
        // isSmall is true for the icon.
        Timber.e(IllegalStateException("Failed to get image", e),
            "Failed to get ${if (isSmall) "small" else "large"} image by url $imageUrl")
    }
}

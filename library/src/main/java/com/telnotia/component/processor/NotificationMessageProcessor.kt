/*
 * Turns a notification push into a shown notification. It logs receipt and builds a
 * NotificationModel from the payload, fetching the large image first and then the icon. It then
 * asks the router for the click and remove intents, renders, and logs again. Payload keys that are
 * missing become null fields, and a missing or unreadable id falls back to the invalid id.
 */
package com.telnotia.component.processor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.telnotia.component.notification.INotificationRenderer
import com.telnotia.component.processor.logger.INotificationMessageProcessorLogger
import com.telnotia.component.push.network.INetworkManager
import com.telnotia.push.base.model.NotificationModel
import com.telnotia.push.router.INotificationMessageRouter
import javax.inject.Inject

class NotificationMessageProcessor @Inject constructor(
    private val networkManager: INetworkManager,
    private val renderer: INotificationRenderer,
    private val router: INotificationMessageRouter,
    private val logger: INotificationMessageProcessorLogger
) {

    suspend fun process(data: Map<String, String>) {
        logger.logNotificationReceived()

        val model = NotificationModel(
            renderer.defaultIconDrawable,
            data[PushPayload.KEY_TITLE],
            data[PushPayload.KEY_BODY],
            getImage(data[PushPayload.KEY_IMAGE], isSmall = false),
            getImage(data[PushPayload.KEY_ICON], isSmall = true),
            data[PushPayload.KEY_DEEPLINK],
            PushPayload.readId(data, logger)
        )
        renderer.render(
            model,
            router.getPendingIntentForNotificationClickAction(model),
            router.getPendingIntentForNotificationRemoveAction(model)
        )

        logger.logNotificationRendered()
    }

    /**
     * A failed fetch or decode is logged and leaves the notification without that image.
     */
    private suspend fun getImage(url: String?, isSmall: Boolean): Bitmap? {
        // When there is no URL, no request is made and nothing is logged.
        url ?: return null
        return try {
            val bytes = networkManager.get(url)
            // decodeByteArray returns null for bytes that are not an image. Throwing here sends
            // that case to the same log as a failed request.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("Not a decodable image")
        } catch (e: Exception) {
            logger.logFailedToGetImageByUrl(e, url, isSmall)
            null
        }
    }
}

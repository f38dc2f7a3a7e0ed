/*
 * Implements the router by handing each notification model's id, and for clicks its deeplink, to
 * ReceiverIntentFactory, which builds the actual broadcast intents.
 */
package com.telnotia.push.router

import android.app.PendingIntent
import com.telnotia.push.NotificationRouterComponentScope
import com.telnotia.push.base.model.NotificationModel
import javax.inject.Inject

/**
 * Used solely for generating [PendingIntent]s.
 */
@NotificationRouterComponentScope
class TelnotiaPushRouter @Inject constructor(
    private val factory: ReceiverIntentFactory
) : INotificationMessageRouter {

    /**
     * The factory always returns a PendingIntent here, even though the interface allows null.
     */
    override fun getPendingIntentForNotificationClickAction(message: NotificationModel): PendingIntent? =
        factory.createNotificationClickPendingIntent(message.id, message.deeplink)

    /**
     * Only the id is passed, so the remove broadcast carries no deeplink.
     */
    override fun getPendingIntentForNotificationRemoveAction(message: NotificationModel): PendingIntent? =
        factory.createNotificationRemovePendingIntent(message.id)
}

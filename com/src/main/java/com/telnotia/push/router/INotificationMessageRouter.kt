/*
 * Declares how a notification model becomes optional PendingIntents fired when its notification is
 * tapped or dismissed.
 */
package com.telnotia.push.router

import android.app.PendingIntent
import com.telnotia.push.base.model.NotificationModel

interface INotificationMessageRouter {
    fun getPendingIntentForNotificationClickAction(message: NotificationModel): PendingIntent?
    fun getPendingIntentForNotificationRemoveAction(message: NotificationModel): PendingIntent?
}

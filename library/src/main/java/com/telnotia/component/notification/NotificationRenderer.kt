/*
 * Posts a notification through the system NotificationManager. It makes sure the channel exists,
 * fills in the title, text, large image and intents from the model, picks the small icon, and
 * notifies under the model's id. The channel's visible name is the same as its id.
 */
package com.telnotia.component.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import com.telnotia.push.base.model.NotificationModel
import javax.inject.Inject

class NotificationRenderer @Inject constructor(
    private val app: Application,
    private val channelId: String
) : INotificationRenderer {

    override val defaultIconDrawable: Int
        get() = app.applicationInfo.icon

    override fun render(model: NotificationModel, clickIntent: PendingIntent?, removeIntent: PendingIntent?) {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating an existing channel again changes nothing.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        )

        // Auto-cancel removes the notification when the user taps it.
        val builder = Notification.Builder(app, channelId)
            .setContentTitle(model.title)
            .setContentText(model.body)
            .setLargeIcon(model.largeImage)
            .setContentIntent(clickIntent)
            .setDeleteIntent(removeIntent)
            .setAutoCancel(true)
        // A fetched icon bitmap takes precedence. Otherwise the renderer uses the drawable
        // resource carried in the model, which the processor fills from defaultIconDrawable.
        if (model.iconImage != null) {
            builder.setSmallIcon(Icon.createWithBitmap(model.iconImage))
        } else {
            builder.setSmallIcon(model.defaultIconDrawable)
        }

        // Notifying with an id that is already showing replaces that notification. Pushes that
        // share an id, including all pushes with the invalid id, show one at a time.
        notificationManager.notify(model.id, builder.build())
    }
}

/*
 * The contract for posting a notification from a model, with optional intents for tapping it and
 * for dismissing it.
 */
package com.telnotia.component.notification

import android.app.PendingIntent
import android.support.annotation.DrawableRes
import com.telnotia.push.base.model.NotificationModel

interface INotificationRenderer {
    /**
     * The small icon of a notification whose model has no icon image: the host app's icon.
     */
    @get:DrawableRes
    val defaultIconDrawable: Int

    /**
     * Either intent may be null.
     */
    fun render(model: NotificationModel, clickIntent: PendingIntent?, removeIntent: PendingIntent?)
}

/*
 * Builds broadcast PendingIntents aimed at PushNotificationActionReceiver for a notification's
 * click or removal, each carrying the notification id as both an extra and the request code; the
 * click one also carries the optional deeplink.
 */
package com.telnotia.push.router

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.telnotia.push.receiver.PushNotificationActionReceiver
import javax.inject.Inject

class ReceiverIntentFactory @Inject constructor(
    private val app: Application
) {
    fun createNotificationRemovePendingIntent(id: Int): PendingIntent {
        val intent = Intent(app.applicationContext, PushNotificationActionReceiver::class.java)
            .setAction(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_REMOVE)
            .putExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_ID, id)
        return intent.toPendingIntent(id)
    }

    fun createNotificationClickPendingIntent(id: Int, deeplink: String?): PendingIntent {
        val intent = Intent(app.applicationContext, PushNotificationActionReceiver::class.java)
            .setAction(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_CLICK)
            .putExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_ID, id)
            .putExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_DEEPLINK, deeplink)
        return intent.toPendingIntent(id)
    }

    /**
     * FLAG_CANCEL_CURRENT cancels a matching earlier PendingIntent first, so a second click intent
     * for id 5 disables the first; click and remove for id 5 coexist because their actions differ.
     */
    private fun Intent.toPendingIntent(requestCode: Int) =
        PendingIntent.getBroadcast(
            app.applicationContext,
            requestCode,
            this,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
}

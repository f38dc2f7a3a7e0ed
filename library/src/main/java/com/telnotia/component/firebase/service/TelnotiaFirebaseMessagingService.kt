/*
 * Firebase entry point that stores each new token and routes each data push to either the silent
 * processor or the notification processor.
 */
package com.telnotia.component.firebase.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnotia.component.processor.PushPayload
import kotlinx.coroutines.runBlocking

/**
 * Firebase calls both methods off the main thread, so a push is processed before returning.
 */
class TelnotiaFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Read from the holder on every use, so the holder must be set before Firebase delivers a
     * token or a message.
     */
    private val component: FirebaseServiceComponent
        get() = FirebaseServiceComponentHolder.component

    override fun onNewToken(token: String) {
        component.firebaseManager.firebaseToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        runBlocking {
            // Muting hides notifications only; silent pushes still run.
            if (data[PushPayload.KEY_TYPE] == PushPayload.TYPE_SILENT) {
                component.silentMessageProcessor.process(data)
            } else if (!component.manager.isPushMessagesMutedAsync().await()) {
                component.notificationMessageProcessor.process(data)
            }
        }
    }
}

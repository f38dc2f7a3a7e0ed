/*
 * Robolectric tests of incoming pushes: how a notification push is built and which events it
 * stores, how bad ids, muting and silent pushes with URLs behave, and how a new Firebase token
 * reaches the next subreg.
 */
package com.telnotia.push.library

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.Icon
import com.telnotia.component.firebase.service.FirebaseServiceComponentHolder
import com.telnotia.component.firebase.service.TelnotiaFirebaseMessagingService
import com.telnotia.push.receiver.PushNotificationActionReceiver
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagingTest : PushTestBase() {

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun notificationPushIsPostedWithRouterIntentsAndStoresEvents() {
        takeRequest("/subreg")
        // The large image path answers 500, so rendering continues without the image and a failure
        // event is stored.
        failingPaths.add("/missing.png")

        push(
            "id" to "7", "title" to "Offer", "body" to "Half price", "deeplink" to "hostapp://offers/7",
            "icon" to server.url(ICON_PATH).toString(), "image" to server.url("/missing.png").toString()
        )
        // The test expects the image to be requested before the icon, and takeRequest enforces
        // that order.
        takeRequest("/missing.png")
        takeRequest(ICON_PATH)

        val notification = notifications.single()
        assertEquals("TelnotiaPush", notification.channelId)
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half price", notification.extras.getString(Notification.EXTRA_TEXT))
        // The small icon is a bitmap made from the PNG the server returns for ICON_PATH.
        assertEquals(Icon.TYPE_BITMAP, notification.smallIcon.type)
        // Clicks go to PushNotificationActionReceiver with the push id and deeplink as extras, and
        // dismissing the notification sends the receiver's remove action.
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushNotificationActionReceiver::class.java.name, click.component!!.className)
        assertEquals(7, click.getIntExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_ID, 0))
        assertEquals("hostapp://offers/7", click.getStringExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_DEEPLINK))
        assertEquals(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_REMOVE, shadowOf(notification.deleteIntent).savedIntent.action)

        val events = runScheduledTask(EVENTS_TASK, "/events")
        // Events arrive in the order they were stored: received, then the failed large image with
        // the 500 in its error text, then rendered.
        assertEquals(
            listOf("NotificationMessageReceived", "NotificationMessageFailedToGetLargeImage", "NotificationMessageRendered"),
            eventTypes(events)
        )
        assertTrue(events["events"][1]["error"].asText().contains("HTTP 500"))
    }

    @Test
    fun pushIdThatIsAbsentOrNotANumberIsLoggedAndInvalid() {
        // Two cases, a missing id and an id that is not a number; both post a notification whose
        // id extra is -1, and both log the reason.
        for ((payload, log) in listOf(mapOf("title" to "No id") to "Push id is null", mapOf("id" to "seven") to "Push id: seven")) {
            push(*payload.toList().toTypedArray())

            val click = shadowOf(notifications.single().contentIntent).savedIntent
            assertEquals(-1, click.getIntExtra(PushNotificationActionReceiver.INTENT_ACTION_NOTIFICATION_EXTRA_ID, 0))
            awaitLog(log)
        }
    }

    @Test
    fun mutedPushesAreNotShownButSilentOnesRun() {
        takeRequest("/subreg")
        // Muting is stored first, then init runs again and sends a second subreg.
        runBlocking { FirebaseServiceComponentHolder.component.manager.setPushMessagesMutedAsync(true).await() }
        PushLibrary.init(app, TOKEN)
        takeRequest("/subreg")

        push("id" to "1", "title" to "Muted")
        push("type" to "silent", "url" to server.url("/ping").toString())

        // The muted notification push posts nothing, but the silent push still requests its URL.
        assertEquals(0, notifications.size)
        takeRequest("/ping")
    }

    @Test
    fun silentPushRequestsUrlWithMacrosReplaced() {
        takeRequest("/subreg")

        // The {ap_android_id} and {ap_android_version} macros are replaced with the URL-encoded
        // ANDROID_ID and the version 15, so the space and slash in the id arrive percent-encoded.
        push("type" to "silent", "id" to "3", "url" to server.url("/ping").toString() + "?id={ap_android_id}&v={ap_android_version}")

        takeRequest("/ping?id=${URLEncoder.encode(ANDROID_ID, "UTF-8")}&v=15")
        assertEquals(listOf("SilentMessageProcessedSuccessfully"), eventTypes(runScheduledTask(EVENTS_TASK, "/events")))
    }

    @Test
    fun silentPushThatKeepsFailingIsTriedRetryCountTimes() {
        takeRequest("/subreg")
        failingPaths.add("/fail")

        push("type" to "silent", "id" to "3", "url" to server.url("/fail").toString())
        // Every attempt gets a 500, so the request is made three times, and a single failure event
        // records the URL and a retryCountMax of 3.
        repeat(3) { takeRequest("/fail") }

        val event = runScheduledTask(EVENTS_TASK, "/events")["events"].single()
        assertEquals("SilentMessageFailedToExecuteRequest", event["eventType"].asText())
        assertEquals(server.url("/fail").toString(), event["url"].asText())
        assertEquals(3, event["retryCountMax"].asInt())
    }

    @Test
    fun silentPushWithoutUrlOnlyLogs() {
        takeRequest("/subreg")

        push("type" to "silent", "id" to "3")

        awaitLog("No url in silent message")
        // No request of any kind may reach the server within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun newTokenIsSentWithTheNextSubreg() {
        takeRequest("/subreg")

        // The subreg sent by the next run of the subreg task carries this token.
        Robolectric.buildService(TelnotiaFirebaseMessagingService::class.java).create().get().onNewToken("firebase-token")

        assertEquals("firebase-token", runScheduledTask(SUBREG_TASK, "/subreg")["firebaseToken"].asText())
    }
}

/*
 * Tests the subreg body, the logging of a failed subreg, and the send rules of the events manager,
 * which is built directly from Dagger components rather than through push handling.
 */
package com.telnotia.push.library

import android.content.Context
import com.telnotia.component.application.DaggerApplicationComponent
import com.telnotia.component.coroutines.DaggerCoroutinesComponent
import com.telnotia.component.events.DaggerEventsComponent
import com.telnotia.component.jackson.DaggerJacksonComponent
import com.telnotia.component.properties.DaggerPropertiesComponent
import com.telnotia.component.push.network.DaggerDaggerNetworkComponent
import com.telnotia.component.sharedpreferences.DaggerSharedPreferencesComponent
import com.telnotia.push.library.events.FailedToGetSmallImage
import com.telnotia.push.library.events.NotificationMessageReceived
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubregAndEventsTest : PushTestBase() {

    @Test
    fun subregCarriesAppTokenAndDeviceIdentifiers() {
        // The first subreg, sent by init during setup.
        val subreg = takeJson("/subreg")

        assertEquals(TOKEN, subreg["token"].asText())
        // No Firebase token has been received yet, so the token is sent as JSON null.
        assertTrue(subreg["firebaseToken"].isNull)
        assertEquals(ANDROID_ID, subreg["androidId"].asText())
        assertEquals("15", subreg["androidVersion"].asText())
    }

    @Test
    fun subregThatTheServerFailsIsLogged() {
        takeRequest("/subreg")
        // The first subreg succeeds; only the one sent by running the task fails.
        failingPaths.add("/subreg")

        runScheduledTask(SUBREG_TASK, "/subreg")

        awaitLog("Failed to send subreg")
    }

    @Test
    fun lastEventsOfEachTypeAreSentAndDroppedOnlyOnSuccess() {
        takeRequest("/subreg")
        // Six small-image failures and one received event are stored; only the last five of a type
        // are kept, so error 1 is dropped.
        val eventsManager = eventsComponent().eventsManager
        (1..6).forEach { eventsManager.storeEvent(FailedToGetSmallImage(error = "error $it")) }
        eventsManager.storeEvent(NotificationMessageReceived())

        failingPaths.add("/events")
        // A failed send returns false and keeps the events, so the next successful send still
        // carries all six.
        assertFalse(runBlocking { eventsManager.sendEvents().await() })
        takeRequest("/events")
        failingPaths.clear()
        assertTrue(runBlocking { eventsManager.sendEvents().await() })

        val sent = takeJson("/events")
        assertEquals(app.packageName, sent["packageName"].asText())
        assertTrue(sent["installId"].asText().isNotEmpty())
        // Expected order: errors 2 to 6, then the received event at index 5.
        assertEquals((2..6).map { "error $it" }, sent["events"].take(5).map { it["error"].asText() })
        assertEquals("NotificationMessageReceived", sent["events"][5]["eventType"].asText())
        // keepLastEventsCount stays local and is not serialized into the sent events.
        assertFalse(sent["events"].any { it.has("keepLastEventsCount") })

        // Events are dropped after a successful send, so the next send carries an empty list.
        assertTrue(runBlocking { eventsManager.sendEvents().await() })
        assertEquals(0, takeJson("/events")["events"].size())
    }

    /**
     * The events component as PushLibrary builds it.
     */
    private fun eventsComponent() = DaggerJacksonComponent.builder().build().let { jacksonComponent ->
        DaggerEventsComponent.builder()
            .jacksonComponentDependency(jacksonComponent)
            .networkComponent(
                DaggerDaggerNetworkComponent.builder()
                    .jacksonComponentDependency(jacksonComponent)
                    .coroutinesComponentDependency(DaggerCoroutinesComponent.builder().build())
                    .build()
            )
            .propertiesComponent(
                DaggerPropertiesComponent.builder()
                    .applicationComponentDependency(DaggerApplicationComponent.builder().setApplication(app).build())
                    .sharedPreferencesComponent(
                        DaggerSharedPreferencesComponent.builder()
                            .setSharedPreferences(app.getSharedPreferences("events-test", Context.MODE_PRIVATE))
                            .build()
                    )
                    .build()
            )
            .build()
    }
}

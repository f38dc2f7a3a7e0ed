/*
 * Each test gets a new server, log capture and library init in startLibrary. The helpers take
 * requests in arrival order, parse JSON bodies, feed pushes through the Firebase service, run
 * scheduled tasks past their delay and poll the logs, each with a five-second limit.
 */
package com.telnotia.push.library

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.firebase.messaging.RemoteMessage
import com.telnotia.component.firebase.service.TelnotiaFirebaseMessagingService
import com.telnotia.component.work.WorkManagerComponentHolder
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import timber.log.Timber

/**
 * Starts the library as a host app does, with MockWebServer standing in for the push server at the
 * address of telnotia-push.properties, and records what the library logs.
 */
abstract class PushTestBase {
    companion object {
        const val TOKEN = "app-token"
        /**
         * The space and slash in this id must arrive percent-encoded wherever the id is put into a
         * URL.
         */
        const val ANDROID_ID = "android id/1"
        const val ICON_PATH = "/icon.png"
        /**
         * Names under which the library schedules its tasks, as carried in the job extras.
         */
        const val EVENTS_TASK = "eventComponent.sendEvents"
        const val SUBREG_TASK = "pushSubregComponent.sendSubregAsync"
    }

    val app: Application get() = RuntimeEnvironment.getApplication()
    val server = MockWebServer()
    /**
     * Server and library threads read or write these while the test thread also uses them, hence
     * the concurrent collections.
     */
    val failingPaths: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val logs = CopyOnWriteArrayList<String>()
    private val mapper = jacksonObjectMapper()

    @Before
    fun startLibrary() {
        val icon = ByteArrayOutputStream()
        // A 4x4 PNG that the server returns as the notification icon.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon)
        server.dispatcher = object : Dispatcher() {
            // Paths in failingPaths answer 500, the icon path answers the PNG, and every other
            // path answers an empty JSON object.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                in failingPaths -> MockResponse().setResponseCode(500)
                ICON_PATH -> MockResponse().setBody(Buffer().write(icon.toByteArray()))
                else -> MockResponse().setBody("{}")
            }
        }
        // The fixed address and port must match the server address the library reads from
        // telnotia-push.properties.
        server.start(InetAddress.getByName("127.0.0.1"), 8080)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        // Records every log message so awaitLog can search them; uprootAll in stopServer removes
        // this tree so trees do not pile up across tests.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs.add(message)
            }
        })
        PushLibrary.init(app, TOKEN)
    }

    @After
    fun stopServer() {
        Timber.uprootAll()
        server.shutdown()
    }

    fun takeRequest(path: String): RecordedRequest {
        // Waits up to five seconds and fails if nothing arrives or if the next request is for
        // another path, so requests must be taken in the order they are sent.
        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull("no request for $path", request)
        assertEquals(path, request!!.path)
        return request
    }

    fun takeJson(path: String): JsonNode = mapper.readTree(takeRequest(path).body.readUtf8())

    /**
     * Each push goes through a newly created messaging service, with the pairs as the message
     * data.
     */
    fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(TelnotiaFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    /**
     * Lets the initial delay of the scheduled tasks pass, runs one as its job would, and returns
     * what it sent.
     */
    fun runScheduledTask(name: String, path: String): JsonNode {
        // Two hours is longer than the tasks' initial delay, so run does not skip them.
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        WorkManagerComponentHolder.component.scheduler.run(name)
        return takeJson(path)
    }

    fun eventTypes(events: JsonNode) = events["events"].map { it["eventType"].asText() }

    fun awaitLog(text: String) {
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for a log containing the text, and fails after five seconds, listing
        // all logs seen.
        while (logs.none { text in it }) {
            check(System.currentTimeMillis() < end) { "no log with '$text' in $logs" }
            Thread.sleep(10)
        }
    }
}

/*
 * Robolectric tests of library start-up, of the events job held back by its initial delay, and of
 * what a tap on a posted notification does with and without an activity for its deeplink.
 */
package com.telnotia.push.library

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.telnotia.component.work.JobTaskScheduler
import com.telnotia.component.work.TaskJobService
import com.telnotia.push.receiver.PushNotificationActionReceiver
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class PushLibraryTest : PushTestBase() {

    private val deeplink = "hostapp://offers/7"

    @Test
    fun initSendsSubregAndSchedulesBothTasks() {
        // Consumes the subreg request sent by init in the base setup, so that later requests are
        // taken in order.
        takeRequest("/subreg")

        val jobs = pendingJobs()
        // Both tasks get a job, told apart by the task name in the extras, each with a 2 h period,
        // 1 h flex and 15 min initial backoff.
        assertEquals(setOf(SUBREG_TASK, EVENTS_TASK), jobs.map { it.extras.getString(JobTaskScheduler.EXTRA_TASK_NAME) }.toSet())
        jobs.forEach {
            assertEquals(TimeUnit.HOURS.toMillis(2), it.intervalMillis)
            assertEquals(TimeUnit.HOURS.toMillis(1), it.flexMillis)
            assertEquals(TimeUnit.MINUTES.toMillis(15), it.initialBackoffMillis)
        }
    }

    @Test
    fun eventsJobSendsStoredEventsOnlyAfterInitialDelay() {
        takeRequest("/subreg")
        push("id" to "7", "title" to "Title")
        val job = pendingJobs().single { it.extras.getString(JobTaskScheduler.EXTRA_TASK_NAME) == EVENTS_TASK }
        // JobParameters is built reflectively through its 13-parameter constructor, passing the
        // job's id and extras; the service only reads the extras.
        val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
            .newInstance(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null) as JobParameters
        val service = Robolectric.buildService(TaskJobService::class.java).create().get()

        service.onStartJob(params)
        // The push stored events, but the initial delay has not passed, so run returns without
        // sending and no request arrives within 500 ms.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))

        // Two hours of simulated clock time moves past the stored not-before time, so the same job
        // now sends both stored events.
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        service.onStartJob(params)
        assertEquals(listOf("NotificationMessageReceived", "NotificationMessageRendered"), eventTypes(takeJson("/events")))
    }

    @Test
    fun tapOpensDeeplinkWhenAnActivityHandlesIt() {
        val handler = ActivityInfo().apply {
            packageName = "com.example.host"
            name = "com.example.host.OfferActivity"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.host" }
        }
        // Registers the activity as the resolver for a view intent on the deeplink, so starting
        // that intent succeeds.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)),
            ResolveInfo().apply { activityInfo = handler }
        )

        postedNotification().contentIntent.send()
        // Idling the main looper delivers the broadcast to the action receiver.
        shadowOf(Looper.getMainLooper()).idle()

        // The receiver's log line shows the start was attempted; the started intent is then read
        // from the shadow.
        awaitLog("Activity started with intent")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(deeplink, started.dataString)
    }

    @Test
    fun tapWithoutHandlerDismissAndUnknownActionOnlyLog() {
        val notification = postedNotification()

        notification.contentIntent.send()
        // No resolver is registered here, so the tap only logs a failure; the delete intent and
        // the unknown action are logged too, and none of them starts an activity.
        notification.deleteIntent.send()
        app.sendBroadcast(Intent(app, PushNotificationActionReceiver::class.java).setAction("unknown"))
        shadowOf(Looper.getMainLooper()).idle()

        awaitLog("Activity failed to start from $deeplink")
        awaitLog("Notification with id 7 removed")
        awaitLog("Received push unknown click action: unknown")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun pendingJobs() = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs

    private fun postedNotification(): Notification {
        push("id" to "7", "title" to "Offer", "deeplink" to deeplink)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }
}

/*
 * Handles notification click and removal broadcasts off the main thread and logs each step through
 * the injected logger. A click takes the deeplink and id from the intent extras and opens any
 * activity that resolves the deeplink. A removal only logs the id. Actions it does not know are
 * logged as errors.
 */
package com.telnotia.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.telnotia.push.receiver.logger.IPushClickReceiverLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushNotificationActionReceiver : BroadcastReceiver() {

    /**
     * The logger is resolved lazily on first use, which happens only inside the launched
     * coroutine, not when the receiver is created.
     */
    val logger: IPushClickReceiverLogger by lazy {
        PushNotificationActionReceiverComponent.pushClickReceiverLogger
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Work runs on a background dispatcher; the pending result keeps the broadcast alive until
        // the click or removal is handled.
        val pendingResult = goAsync()
        // The coroutine is not tied to the receiver's lifecycle, so `invokeOnCompletion` is what
        // ends the broadcast. It runs whether the block completes normally or throws.
        GlobalScope.launch {
            when (intent.action) {
                INTENT_ACTION_NOTIFICATION_CLICK -> processNotificationClick(
                    getNotificationDeeplink(intent),
                    getNotificationId(intent),
                    context
                )
                INTENT_ACTION_NOTIFICATION_REMOVE -> processNotificationRemove(
                    getNotificationId(
                        intent
                    )
                )
                else -> logger.logUnknownIntentActionReceived(intent.action)
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }

    private fun processNotificationClick(deeplink: String?, id: Int, context: Context) {
        logger.logNotificationClickEvent(deeplink)
        if (deeplink == null) {
            logger.logDeeplinkIsNullWithIntentActionClick()
            return
        }

        // A missing id is only logged; the click still goes on to open the deeplink.
        if (id == INTENT_INVALID_PUSH_ID) {
            logger.logIdIsNullWithIntentActionClick()
        }

        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, which
        // is why the flag is set on the intent.
        val appContext = context.applicationContext

        val pm: PackageManager = appContext.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        try {
            // `resolveActivity` returns null when no installed activity matches the deeplink URI.
            // In that case the deeplink is logged instead of risking an ActivityNotFoundException.
            if (activityIntent.resolveActivity(pm) != null) {
                appContext.startActivity(activityIntent)
                logger.logActivityStartedAfterNotificationClick(activityIntent)
            } else {
                logger.logNoActivityFoundToHandleDeeplink(deeplink)
            }
        } catch (e: Exception) {
            logger.logFailedToStartActivityWithGivenIntent(e, activityIntent)
        }
    }

    /**
     * A removal performs no action beyond logging; an id of -1 is reported as missing and then
     * still logged as removed.
     */
    private fun processNotificationRemove(id: Int) {
        if (id == INTENT_INVALID_PUSH_ID) {
            logger.logIdIsNullWithIntentActionRemove()
        }

        logger.logNotificationRemoveEvent(id)
    }

    /**
     * If the intent has no extras, or the extras lack the id key, the result is -1
     * (INTENT_INVALID_PUSH_ID).
     */
    private fun getNotificationId(intent: Intent) =
        intent.extras?.getInt(INTENT_ACTION_NOTIFICATION_EXTRA_ID, INTENT_INVALID_PUSH_ID) ?: INTENT_INVALID_PUSH_ID

    /**
     * Returns null when the extras or the deeplink key are absent, which makes the click handler
     * stop early.
     */
    private fun getNotificationDeeplink(intent: Intent) =
        intent.extras?.getString(INTENT_ACTION_NOTIFICATION_EXTRA_DEEPLINK, null)

    companion object {
        const val INTENT_ACTION_NOTIFICATION_EXTRA_ID = "com.telnotia.push.receiver.EXTRA_ID"
        const val INTENT_ACTION_NOTIFICATION_EXTRA_DEEPLINK = "com.telnotia.push.receiver.EXTRA_DEEPLINK"
        const val INTENT_ACTION_NOTIFICATION_REMOVE =
            "com.telnotia.push.receiver.INTENT_ACTION_NOTIFICATION_REMOVE"
        const val INTENT_ACTION_NOTIFICATION_CLICK = "com.telnotia.push.receiver.INTENT_ACTION_NOTIFICATION_CLICK"
        const val INTENT_INVALID_PUSH_ID = -1
    }
}

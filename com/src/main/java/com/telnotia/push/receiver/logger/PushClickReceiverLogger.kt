/*
 * Implements the receiver's logging with Timber. Failures are reported at error level with an
 * IllegalStateException attached; successful starts and removals go to debug level. Click events
 * use the interface's empty default, since this class does not override that method.
 */
package com.telnotia.push.receiver.logger

import android.content.Intent
import com.telnotia.push.NotificationRouterComponentScope
import javax.inject.Inject
import timber.log.Timber

/**
 * Scoped to the router component, so one logger instance is shared within each component instance.
 */
@NotificationRouterComponentScope
class PushClickReceiverLogger @Inject constructor() : IPushClickReceiverLogger {

    override fun logUnknownIntentActionReceived(action: String?) {
        Timber.e(IllegalStateException("Unknown action received"), "Received push unknown click action: $action")
    }

    override fun logDeeplinkIsNullWithIntentActionClick() {
        Timber.e(IllegalStateException("Deeplink is null on intent action notification click"))
    }

    /**
     * Wraps the caught exception as the cause, so the original stack trace is kept in the error
     * report.
     */
    override fun logFailedToStartActivityWithGivenIntent(e: Exception, intent: Intent) {
        Timber.e(IllegalStateException("Failed to start activity with intent", e),
            "Failed to start activity with intent $intent")
    }

    override fun logIdIsNullWithIntentActionRemove() {
        Timber.e(IllegalStateException("Id is null on intent action notification remove"))
    }

    override fun logIdIsNullWithIntentActionClick() {
        Timber.e(IllegalStateException("Id is null on intent action notification click"))
    }

    /**
     * A removal with the sentinel id is logged here as id -1.
     */
    override fun logNotificationRemoveEvent(id: Int?) {
        Timber.d("Notification with id $id removed")
    }

    override fun logActivityStartedAfterNotificationClick(intent: Intent) {
        Timber.d("Activity started with intent $intent")
    }

    override fun logNoActivityFoundToHandleDeeplink(deeplink: String) {
        Timber.e(IllegalStateException("No activity found to handle deeplink"), "Activity failed to start from $deeplink")
    }
}

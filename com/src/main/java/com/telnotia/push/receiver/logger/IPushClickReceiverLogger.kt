/*
 * Defines the logging callbacks the notification action receiver reports to, one per outcome of a
 * click, a removal or an unknown action.
 */
package com.telnotia.push.receiver.logger

import android.content.Intent

interface IPushClickReceiverLogger {
    /**
     * Has an empty default body, so implementations may leave it out and click events then go
     * unlogged.
     */
    fun logNotificationClickEvent(deeplink: String?) {}
    fun logUnknownIntentActionReceived(action: String?)
    fun logDeeplinkIsNullWithIntentActionClick()
    fun logFailedToStartActivityWithGivenIntent(e: Exception, intent: Intent)
    fun logIdIsNullWithIntentActionRemove()
    fun logIdIsNullWithIntentActionClick()
    fun logNotificationRemoveEvent(id: Int?)
    fun logActivityStartedAfterNotificationClick(intent: Intent)
    fun logNoActivityFoundToHandleDeeplink(deeplink: String)
}

/*
 * Process-wide holder for the logger taken from a NotificationRouterComponent.
 */
package com.telnotia.push.receiver

import com.telnotia.push.NotificationRouterComponent
import com.telnotia.push.receiver.logger.IPushClickReceiverLogger

object PushNotificationActionReceiverComponent {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, so init must run
     * first.
     */
    lateinit var pushClickReceiverLogger: IPushClickReceiverLogger

    fun init(component: NotificationRouterComponent) {
        pushClickReceiverLogger = component.logger
    }
}

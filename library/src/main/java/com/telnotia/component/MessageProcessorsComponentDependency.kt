/*
 * The two processors the messaging service dispatches to, one for notification pushes and one for
 * silent ones.
 */
package com.telnotia.component

import com.telnotia.component.processor.NotificationMessageProcessor
import com.telnotia.component.processor.SilentMessageProcessor

interface MessageProcessorsComponentDependency {
    val notificationMessageProcessor: NotificationMessageProcessor
    val silentMessageProcessor: SilentMessageProcessor
}

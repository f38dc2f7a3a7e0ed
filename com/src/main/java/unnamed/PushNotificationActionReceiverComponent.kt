/*
 * Holds a process-wide logger taken from NotificationRouterComponent; init must run before the
 * logger is read.
 */
package unnamed

import com.telnotia.push.NotificationRouterComponent
import com.telnotia.push.receiver.logger.IPushClickReceiverLogger

object PushNotificationActionReceiverComponent {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var pushClickReceiverLogger: IPushClickReceiverLogger

    fun init(component: NotificationRouterComponent) {
        pushClickReceiverLogger = component.logger
    }
}

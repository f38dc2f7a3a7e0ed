/*
 * Declares the router and logger that other components can get from this component.
 */
package com.telnotia.push

import com.telnotia.push.receiver.logger.IPushClickReceiverLogger
import com.telnotia.push.router.INotificationMessageRouter

interface NotificationRouterComponentDependency {
    val router: INotificationMessageRouter
    val logger: IPushClickReceiverLogger
}

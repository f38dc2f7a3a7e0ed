/*
 * Dagger module that builds the push-click receiver logger; the scope annotation keeps one
 * instance per component.
 */
package com.telnotia.push

import com.telnotia.push.receiver.logger.IPushClickReceiverLogger
import com.telnotia.push.receiver.logger.PushClickReceiverLogger

import dagger.Module
import dagger.Provides

@Module
open class NotificationRouterComponentModule {
    @Provides
    @NotificationRouterComponentScope
    open fun providePushClickReceiverLogger(): IPushClickReceiverLogger {
        return PushClickReceiverLogger()
    }
}

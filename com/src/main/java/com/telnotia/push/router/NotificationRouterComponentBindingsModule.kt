/*
 * Dagger module binding each interface to its concrete class, so injecting
 * INotificationMessageRouter yields TelnotiaPushRouter and IPushClickReceiverLogger yields
 * PushClickReceiverLogger.
 */
package com.telnotia.push.router

import com.telnotia.push.receiver.logger.IPushClickReceiverLogger
import com.telnotia.push.receiver.logger.PushClickReceiverLogger
import dagger.Binds
import dagger.Module

@Module
interface NotificationRouterComponentBindingsModule {
    @Binds fun provideTelnotiaPushRouter(router: TelnotiaPushRouter) : INotificationMessageRouter
    @Binds fun providePushClickReceiverLogger(logger: PushClickReceiverLogger) : IPushClickReceiverLogger
}

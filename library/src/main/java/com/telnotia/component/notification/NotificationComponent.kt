/*
 * Builds the notification renderer from the Application and from a channel id string bound on the
 * builder, and exposes it as INotificationRenderer.
 */
package com.telnotia.component.notification

import com.telnotia.component.application.ApplicationComponentDependency
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

@Module
interface NotificationBindingsModule {
    /**
     * Hands out a new NotificationRenderer each time INotificationRenderer is requested.
     */
    @Binds
    fun provideNotificationRenderer(from: NotificationRenderer): INotificationRenderer
}

@Component(
    dependencies = [ApplicationComponentDependency::class],
    modules = [NotificationBindingsModule::class]
)
interface NotificationComponent : NotificationComponentDependency {

    @Component.Builder
    interface Builder {
        /**
         * Supplies the Application and is required before build.
         */
        fun setAppComponent(appComponent: ApplicationComponentDependency): Builder

        /**
         * The id of the notification channel that every notification is posted on.
         */
        @BindsInstance
        fun setChannelId(channelId: String): Builder

        fun build(): NotificationComponent
    }
}

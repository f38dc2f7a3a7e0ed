/*
 * Dagger component that assembles the notification and silent message processors. They are built
 * from the network manager, the notification renderer, the router dependency and the URL enricher,
 * and their loggers come from MessageProcessorsModule. Every listed dependency must be set on the
 * generated builder before build.
 */
package com.telnotia.component

import com.telnotia.component.enricher.PushUrlEnricherComponent
import com.telnotia.component.notification.NotificationComponentDependency
import com.telnotia.component.push.network.NetworkComponent
import com.telnotia.push.NotificationRouterComponentDependency
import dagger.Component

@Component(
    dependencies = [
        NetworkComponent::class,
        NotificationComponentDependency::class,
        NotificationRouterComponentDependency::class,
        PushUrlEnricherComponent::class
    ],
    modules = [MessageProcessorsModule::class]
)
interface MessageProcessorsComponent : MessageProcessorsComponentDependency

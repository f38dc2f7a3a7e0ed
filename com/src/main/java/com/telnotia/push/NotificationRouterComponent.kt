/*
 * Declares a Dagger component that takes the application component's dependency and the router
 * bindings module. The component's scope annotation ties each scoped binding to a single component
 * instance, and the component exposes the router and the push click logger through the interface
 * it extends.
 */
package com.telnotia.push

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.push.router.NotificationRouterComponentBindingsModule
import dagger.Component

@NotificationRouterComponentScope
@Component(
    dependencies = [
        ApplicationComponentDependency::class
    ],
    modules = [
        NotificationRouterComponentBindingsModule::class
    ]
)
interface NotificationRouterComponent: NotificationRouterComponentDependency

/*
 * Dagger component that owns one events manager per component instance. The manager is built from
 * the network manager and from the package name and install id providers. The shared scope on this
 * component and on EventsManager is what makes that manager a single instance.
 */
package com.telnotia.component.events

import com.telnotia.component.events.manager.EventsManager
import com.telnotia.component.events.manager.IEventsManager
import com.telnotia.component.jackson.JacksonComponentDependency
import com.telnotia.component.properties.PropertiesComponent
import com.telnotia.component.push.network.NetworkComponent
import dagger.Binds
import dagger.Component
import dagger.Module
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EventsComponentScope

@Module
interface EventsBindingsModule {
    /**
     * Hands out the scoped EventsManager wherever IEventsManager is requested.
     */
    @Binds
    fun provideEventsManager(from: EventsManager): IEventsManager
}

@EventsComponentScope
@Component(
    dependencies = [JacksonComponentDependency::class, NetworkComponent::class, PropertiesComponent::class],
    modules = [EventsBindingsModule::class]
)
interface EventsComponent {
    val eventsManager: IEventsManager
}

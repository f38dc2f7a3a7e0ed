package com.telnotia.push.library

import android.app.Application
import android.content.Context
import com.telnotia.component.DaggerIdentifiersComponent
import com.telnotia.component.DaggerMessageProcessorsComponent
import com.telnotia.component.IdentifiersComponent
import com.telnotia.component.application.DaggerApplicationComponent
import com.telnotia.component.auth.DaggerPushAuthComponent
import com.telnotia.component.coroutines.DaggerCoroutinesComponent
import com.telnotia.component.enricher.DaggerPushUrlEnricherComponent
import com.telnotia.component.events.DaggerEventsComponent
import com.telnotia.component.events.EventsComponent
import com.telnotia.component.firebase.manager.DaggerFirebaseManagerComponent
import com.telnotia.component.firebase.service.DaggerFirebaseServiceComponent
import com.telnotia.component.firebase.service.FirebaseServiceComponentHolder
import com.telnotia.component.jackson.DaggerJacksonComponent
import com.telnotia.component.notification.DaggerNotificationComponent
import com.telnotia.component.properties.DaggerPropertiesComponent
import com.telnotia.component.push.network.DaggerDaggerNetworkComponent
import com.telnotia.component.push.subreg.DaggerSubregComponent
import com.telnotia.component.push.subreg.SubregComponent
import com.telnotia.component.sharedpreferences.DaggerSharedPreferencesComponent
import com.telnotia.component.work.DaggerWorkManagerComponent
import com.telnotia.component.work.WorkManagerComponent
import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.push.DaggerNotificationRouterComponent
import com.telnotia.push.DaggerPushSettingsComponent
import com.telnotia.push.base.PropertyProvider
import com.telnotia.push.library.events.EventsMessageProcessorModule
import com.telnotia.push.receiver.PushNotificationActionReceiverComponent
import java.util.concurrent.TimeUnit

/**
 * Builds the whole push component graph from one Application and token and starts the periodic
 * subreg and event sending.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
object PushLibrary {

    private const val MACRO_ANDROID_ID = "{ap_android_id}"
    private const val MACRO_ANDROID_VERSION = "{ap_android_version}"

    private const val SHARED_PREFERENCES_NAME = "com.telnotia.push.library.preferences"

    /**
     * Each call builds a new graph and re-initialises the holders. Subreg is sent once right away
     * and then on the schedule.
     */
    fun init(app: Application, token: String) {
        val appComponent = DaggerApplicationComponent.builder()
            .setApplication(app)
            .build()

        val identifiersComponent = DaggerIdentifiersComponent.builder()
            .setApplicationComponentDependency(appComponent)
            .build()

        // This one private preferences file backs the properties, Firebase manager, push settings
        // and work manager components.
        val sharedPreferences = app.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val sharedPreferencesComponent = DaggerSharedPreferencesComponent.builder()
            .setSharedPreferences(sharedPreferences)
            .build()

        val propertiesComponent = DaggerPropertiesComponent.builder()
            .applicationComponentDependency(appComponent)
            .sharedPreferencesComponent(sharedPreferencesComponent)
            .build()

        val jacksonComponent = DaggerJacksonComponent.builder().build()
        val coroutinesComponent = DaggerCoroutinesComponent.builder().build()
        val networkComponent = DaggerDaggerNetworkComponent.builder()
            .jacksonComponentDependency(jacksonComponent)
            .coroutinesComponentDependency(coroutinesComponent)
            .build()

        val eventComponent = DaggerEventsComponent.builder()
            .jacksonComponentDependency(jacksonComponent)
            .networkComponent(networkComponent)
            .propertiesComponent(propertiesComponent)
            .build()

        val firebaseManagerComponent = DaggerFirebaseManagerComponent.builder()
            .sharedPreferencesComponent(sharedPreferencesComponent)
            .build()

        val notificationComponent = DaggerNotificationComponent.builder()
            .setAppComponent(appComponent)
            .setChannelId("TelnotiaPush")
            .build()

        val notificationRouterComponent = DaggerNotificationRouterComponent.builder()
            .applicationComponentDependency(appComponent)
            .build()

        // Keys are the literal placeholder texts, braces included, each paired with the provider
        // that supplies its value.
        val pushUrlEnricherComponent = DaggerPushUrlEnricherComponent.builder()
            .setCustomMacros(generateCustomMacro(identifiersComponent))
            .build()

        // This module replaces the default processor loggers, so notification and silent message
        // results are also stored as events in eventComponent.eventsManager.
        val messageProcessorsComponent = DaggerMessageProcessorsComponent.builder()
            .messageProcessorsModule(EventsMessageProcessorModule(eventComponent.eventsManager))
            .networkComponent(networkComponent)
            .notificationComponentDependency(notificationComponent)
            .notificationRouterComponentDependency(notificationRouterComponent)
            .pushUrlEnricherComponent(pushUrlEnricherComponent)
            .build()

        val pushSettingsComponent = DaggerPushSettingsComponent.builder()
            .sharedPreferencesComponent(sharedPreferencesComponent)
            .build()

        val firebaseServiceComponent = DaggerFirebaseServiceComponent.builder()
            .firebaseManagerComponentDependency(firebaseManagerComponent)
            .messageProcessorsComponentDependency(messageProcessorsComponent)
            .pushSettingsComponentDependency(pushSettingsComponent)
            .build()

        // The holder is filled here, right after the Firebase service component is built.
        FirebaseServiceComponentHolder.init(firebaseServiceComponent)
        PushNotificationActionReceiverComponent.init(notificationRouterComponent)

        // The token only reaches the auth component, which only the subreg component uses.
        val pushAuthComponent = DaggerPushAuthComponent.builder().setToken(token).build()

        val pushSubregComponent = DaggerSubregComponent.builder()
            .pushAuthComponent(pushAuthComponent)
            .firebaseManagerComponentDependency(firebaseManagerComponent)
            .identifiersComponentDependency(identifiersComponent)
            .networkComponent(networkComponent)
            .build()

        val workManagerComponent = DaggerWorkManagerComponent.builder()
            .applicationComponentDependency(appComponent)
            .sharedPreferencesComponent(sharedPreferencesComponent)
            .build()

        // Filled before the two schedule calls below, which use this same workManagerComponent.
        WorkManagerComponentHolder.init(workManagerComponent)

        scheduleSubregSend(workManagerComponent, pushSubregComponent)
        scheduleEventSend(workManagerComponent, eventComponent)
        // Sends subreg immediately instead of waiting for the first scheduled run.
        pushSubregComponent.subregManager.sendSubregAsync()
    }

    private fun scheduleSubregSend(
        workManagerComponent: WorkManagerComponent,
        pushSubregComponent: SubregComponent
    ) {
        // The name string keeps this job apart from the events job. Durations are in ms: 2 h =
        // 7,200,000, 1 h = 3,600,000, 15 min = 900,000.
        workManagerComponent.scheduler.schedule(
            "pushSubregComponent.sendSubregAsync",
            TimeUnit.HOURS.toMillis(2),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(15),
            TimeUnit.HOURS.toMillis(2),
            { pushSubregComponent.subregManager.sendSubregAsync() }
        )
    }

    private fun scheduleEventSend(
        workManagerComponent: WorkManagerComponent,
        eventsComponent: EventsComponent
    ) {
        // Same timings as the subreg job, under its own name.
        workManagerComponent.scheduler.schedule(
            "eventComponent.sendEvents",
            TimeUnit.HOURS.toMillis(2),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(15),
            TimeUnit.HOURS.toMillis(2),
            { eventsComponent.eventsManager.sendEvents() }
        )
    }

    private fun generateCustomMacro(
        identifiersComponent: IdentifiersComponent
    ): Map<String, PropertyProvider<String>> {
        // toMap() returns a read-only copy, so the enricher never sees this mutable builder.
        val customMacros = mutableMapOf<String, PropertyProvider<String>>()

        customMacros[MACRO_ANDROID_ID] = identifiersComponent.androidIdProvider
        customMacros[MACRO_ANDROID_VERSION] = identifiersComponent.androidVersionProvider

        return customMacros.toMap()
    }
}

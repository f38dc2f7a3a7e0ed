/*
 * Exposes the package name and install id providers, taking the Application and the shared
 * preferences from its two dependencies.
 */
package com.telnotia.component.properties

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Component

/**
 * Properties of this installation of the host app, sent with the events.
 */
@Component(dependencies = [ApplicationComponentDependency::class, SharedPreferencesComponent::class])
interface PropertiesComponent {
    val packageNameProvider: PackageNameProvider
    val installIdProvider: InstallIdProvider
}

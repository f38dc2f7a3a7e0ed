/*
 * Dagger component that takes shared preferences from SharedPreferencesComponent and the bindings
 * module, and exposes the push settings manager through its dependency interface.
 */
package com.telnotia.push

import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import com.telnotia.push.settings.PushSettingsBindingsModule
import dagger.Component

@Component(
    dependencies = [SharedPreferencesComponent::class],
    modules = [PushSettingsBindingsModule::class]
)
@PushSettingsComponentScope
interface PushSettingsComponent : PushSettingsComponentDependency

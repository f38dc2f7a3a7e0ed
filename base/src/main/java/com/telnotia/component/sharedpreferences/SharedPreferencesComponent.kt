/*
 * Dagger component that is handed a SharedPreferences instance when built and exposes it again to
 * every component that lists it as a dependency.
 */
package com.telnotia.component.sharedpreferences

import android.content.SharedPreferences
import dagger.BindsInstance
import dagger.Component

/**
 * Gives the library's one preferences file to the components that keep state in it.
 */
@Component
interface SharedPreferencesComponent {
    val sharedPreferences: SharedPreferences

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setSharedPreferences(sharedPreferences: SharedPreferences): Builder

        fun build(): SharedPreferencesComponent
    }
}

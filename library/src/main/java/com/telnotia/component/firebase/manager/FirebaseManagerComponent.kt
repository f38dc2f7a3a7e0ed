/*
 * Builds the Firebase manager over the preferences from SharedPreferencesComponent and exposes it
 * as IFirebaseManager. Each request gives a new manager over the same preferences.
 */
package com.telnotia.component.firebase.manager

import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Module
interface FirebaseManagerBindingsModule {
    @Binds
    fun provideFirebaseManager(from: FirebaseManager): IFirebaseManager
}

@Component(
    dependencies = [SharedPreferencesComponent::class],
    modules = [FirebaseManagerBindingsModule::class]
)
interface FirebaseManagerComponent : FirebaseManagerComponentDependency

/*
 * Builds the subreg manager from its four dependencies: the push token, the Firebase token store,
 * the device identifiers and the network manager.
 */
package com.telnotia.component.push.subreg

import com.telnotia.component.IdentifiersComponentDependency
import com.telnotia.component.auth.PushAuthComponent
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency
import com.telnotia.component.push.network.NetworkComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Module
interface SubregBindingsModule {
    /**
     * The String the manager takes is the one PushAuthComponent exposes, which is the only String
     * binding here.
     */
    @Binds
    fun provideSubregManager(from: SubregManager): ISubregManager
}

@Component(
    dependencies = [
        PushAuthComponent::class,
        FirebaseManagerComponentDependency::class,
        IdentifiersComponentDependency::class,
        NetworkComponent::class
    ],
    modules = [SubregBindingsModule::class]
)
interface SubregComponent {
    val subregManager: ISubregManager
}

/*
 * Separates the network contract from its Dagger component. Other components depend on the plain
 * NetworkComponent, which DaggerNetworkComponent implements from the Jackson and coroutines
 * dependencies.
 */
package com.telnotia.component.push.network

import com.telnotia.component.coroutines.CoroutinesComponentDependency
import com.telnotia.component.jackson.JacksonComponentDependency
import dagger.Binds
import dagger.Component
import dagger.Module

/**
 * What the components that talk to the push server or fetch URLs depend on.
 */
interface NetworkComponent {
    val networkManager: INetworkManager
}

@Module
interface NetworkBindingsModule {
    /**
     * Each request gets a new NetworkManager.
     */
    @Binds
    fun provideNetworkManager(from: NetworkManager): INetworkManager
}

@Component(
    dependencies = [JacksonComponentDependency::class, CoroutinesComponentDependency::class],
    modules = [NetworkBindingsModule::class]
)
interface DaggerNetworkComponent : NetworkComponent

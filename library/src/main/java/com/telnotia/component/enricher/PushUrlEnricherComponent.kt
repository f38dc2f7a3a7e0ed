/*
 * Builds a URL enricher from a macro map that is handed to the builder, and exposes it as
 * IPushUrlEnricher.
 */
package com.telnotia.component.enricher

import com.telnotia.push.base.PropertyProvider
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

@Module
interface PushUrlEnricherBindingsModule {
    /**
     * Code that asks for IPushUrlEnricher receives PushUrlEnricher, whose constructor takes the
     * bound map.
     */
    @Binds
    fun providePushUrlEnricher(from: PushUrlEnricher): IPushUrlEnricher
}

@Component(modules = [PushUrlEnricherBindingsModule::class])
interface PushUrlEnricherComponent {
    val enricher: IPushUrlEnricher

    /**
     * JvmSuppressWildcards on the map type keeps its JVM signature equal to PushUrlEnricher's
     * parameter, so Dagger can match the two.
     */
    @Component.Builder
    interface Builder {
        /**
         * Keys are the macros as they stand in a URL, each with the provider of its value.
         */
        @BindsInstance
        fun setCustomMacros(customMacros: Map<String, @JvmSuppressWildcards PropertyProvider<String>>): Builder

        fun build(): PushUrlEnricherComponent
    }
}

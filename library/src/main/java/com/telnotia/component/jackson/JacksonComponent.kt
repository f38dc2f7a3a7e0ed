/*
 * Supplies the JSON mapper that NetworkManager uses to write POST bodies.
 */
package com.telnotia.component.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

/**
 * Marks bindings that live as long as one JacksonComponent instance; a second instance would
 * create a second mapper.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class JacksonComponentScope

@Module
class JacksonModule {
    /**
     * Scoped: the one mapper, with the Kotlin module, is shared by every user of this component.
     */
    @Provides
    @JacksonComponentScope
    fun provideObjectMapper(): ObjectMapper = jacksonObjectMapper()
}

@JacksonComponentScope
@Component(modules = [JacksonModule::class])
interface JacksonComponent : JacksonComponentDependency

/*
 * Dagger component that is given the push server token as a bound String when built and exposes it
 * unchanged.
 */
package com.telnotia.component.auth

import dagger.BindsInstance
import dagger.Component

/**
 * Holds the token the host app was given for the push server.
 */
@Component
interface PushAuthComponent {
    val token: String

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setToken(token: String): Builder

        fun build(): PushAuthComponent
    }
}

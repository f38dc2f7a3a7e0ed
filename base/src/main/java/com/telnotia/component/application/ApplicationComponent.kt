/*
 * Dagger root component that takes the host's Application at build time and exposes it through
 * ApplicationComponentDependency to the library's components.
 */
package com.telnotia.component.application

import android.app.Application
import dagger.BindsInstance
import dagger.Component

@Component
interface ApplicationComponent : ApplicationComponentDependency {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setApplication(application: Application): Builder

        fun build(): ApplicationComponent
    }
}

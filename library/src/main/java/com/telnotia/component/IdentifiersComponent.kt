/*
 * Builds both identifier providers, taking the Application they need from the dependency passed to
 * the builder.
 */
package com.telnotia.component

import com.telnotia.component.application.ApplicationComponentDependency
import dagger.Component

@Component(dependencies = [ApplicationComponentDependency::class])
interface IdentifiersComponent : IdentifiersComponentDependency {

    @Component.Builder
    interface Builder {
        /**
         * Required before build, since the providers cannot be made without the Application.
         */
        fun setApplicationComponentDependency(dependency: ApplicationComponentDependency): Builder

        fun build(): IdentifiersComponent
    }
}

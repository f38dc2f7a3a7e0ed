/*
 * Dagger wiring that exposes JobTaskScheduler as IScheduler, built from the application and shared
 * preferences components.
 */
package com.telnotia.component.work

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Binds
import dagger.Component
import dagger.Module
import javax.inject.Scope

/**
 * Ties one JobTaskScheduler instance to each WorkManagerComponent; without the scope, every
 * scheduler lookup would get a new scheduler with an empty task map.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkManagerComponentScope

@Module
interface WorkManagerBindingsModule {
    @Binds
    fun provideScheduler(from: JobTaskScheduler): IScheduler
}

/**
 * Scoped, so the job service reaches the same scheduler, and its tasks, that the library scheduled.
 */
@WorkManagerComponentScope
@Component(
    dependencies = [ApplicationComponentDependency::class, SharedPreferencesComponent::class],
    modules = [WorkManagerBindingsModule::class]
)
interface WorkManagerComponent {
    val scheduler: IScheduler
}

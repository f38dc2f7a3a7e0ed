/*
 * Gathers everything the messaging service uses through its dependencies, and exposes it again by
 * extending each dependency's interface. The instance of each dependency must be set on the
 * builder before build.
 */
package com.telnotia.component.firebase.service

import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency
import com.telnotia.push.PushSettingsComponentDependency
import dagger.Component

/**
 * What the messaging service needs: both processors, the Firebase manager and the push settings
 * manager, through which the host mutes pushes.
 */
@Component(
    dependencies = [
        FirebaseManagerComponentDependency::class,
        MessageProcessorsComponentDependency::class,
        PushSettingsComponentDependency::class
    ]
)
interface FirebaseServiceComponent :
    FirebaseManagerComponentDependency,
    MessageProcessorsComponentDependency,
    PushSettingsComponentDependency

/*
 * Holds the single component that the messaging service reads. Firebase creates the service
 * itself, so the service cannot receive it by injection.
 */
package com.telnotia.component.firebase.service

object FirebaseServiceComponentHolder {

    /**
     * Reading before init runs throws UninitializedPropertyAccessException; calling init again
     * replaces the component.
     */
    lateinit var component: FirebaseServiceComponent

    fun init(component: FirebaseServiceComponent) {
        this.component = component
    }
}

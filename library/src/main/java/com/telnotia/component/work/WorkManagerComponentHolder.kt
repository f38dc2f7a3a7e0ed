/*
 * Process-wide holder through which TaskJobService and the tests reach the component passed to
 * init.
 */
package com.telnotia.component.work

object WorkManagerComponentHolder {

    /**
     * Reading before init runs throws UninitializedPropertyAccessException; calling init again
     * replaces the component.
     */
    lateinit var component: WorkManagerComponent

    fun init(component: WorkManagerComponent) {
        this.component = component
    }
}

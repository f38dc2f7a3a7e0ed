/*
 * The contract that other components list as a dependency to receive the Application.
 */
package com.telnotia.component.application

import android.app.Application

/**
 * Gives the host's Application to the components that depend on it.
 */
interface ApplicationComponentDependency {
    val application: Application
}

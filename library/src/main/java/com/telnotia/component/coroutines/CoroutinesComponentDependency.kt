/*
 * The contract through which other components receive the coroutine dispatcher.
 */
package com.telnotia.component.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutinesComponentDependency {
    /**
     * The dispatcher that network work runs on.
     */
    val dispatcher: CoroutineDispatcher
}

/*
 * The contract for registering the device with the push server in the background.
 */
package com.telnotia.component.push.subreg

import kotlinx.coroutines.Deferred

interface ISubregManager {
    /**
     * Registers this device with the push server; completes with false when that failed.
     */
    fun sendSubregAsync(): Deferred<Boolean>
}

/*
 * The contract for collecting events and sending them to the server as a batch.
 */
package com.telnotia.component.events.manager

import com.telnotia.component.events.model.EventModel
import kotlinx.coroutines.Deferred

interface IEventsManager {
    /**
     * Adds an event and trims the older events of its type.
     */
    fun storeEvent(event: EventModel)

    /**
     * Completes with true when the server took the stored events, which are then dropped.
     */
    fun sendEvents(): Deferred<Boolean>
}

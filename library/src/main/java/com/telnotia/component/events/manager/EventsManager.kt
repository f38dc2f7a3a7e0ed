/*
 * Keeps events in memory and posts them to the push server as one batch. storeEvent appends an
 * event and trims the events of its type. sendEvents snapshots the list, posts it with the package
 * name and install id, and on success removes only the events it sent. Both methods lock on the
 * manager.
 */
package com.telnotia.component.events.manager

import com.telnotia.component.events.EventsComponentScope
import com.telnotia.component.events.model.EventModel
import com.telnotia.component.properties.InstallIdProvider
import com.telnotia.component.properties.PackageNameProvider
import com.telnotia.component.push.network.INetworkManager
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Scoped, so every logger of one component stores into the same list.
 */
@EventsComponentScope
class EventsManager @Inject constructor(
    private val networkManager: INetworkManager,
    private val packageNameProvider: PackageNameProvider,
    private val installIdProvider: InstallIdProvider
) : IEventsManager {

    companion object {
        private const val EVENTS_PATH = "events"
    }

    private val events = mutableListOf<EventModel>()

    @Synchronized
    override fun storeEvent(event: EventModel) {
        events.add(event)
        // Drops the oldest of this type until only the last keepLastEventsCount are left.
        val excess = events.count { it.eventType == event.eventType } - event.keepLastEventsCount
        // With keepLastEventsCount 3 and three events of the type already stored, a fourth gives
        // an excess of 1, and the oldest one is removed. With a count of 0, the new event itself
        // is removed.
        repeat(excess) { events.removeAt(events.indexOfFirst { it.eventType == event.eventType }) }
    }

    override fun sendEvents() = GlobalScope.async {
        // The copy is taken under the lock, so the post runs without holding it and storeEvent is
        // not blocked.
        val sending = synchronized(this@EventsManager) { events.toList() }
        try {
            networkManager.post(
                EVENTS_PATH,
                EventsRequest(packageNameProvider.provide(), installIdProvider.provide(), sending)
            )
            // Events stored while sending stay for the next send.
            synchronized(this@EventsManager) { events.removeAll { event -> sending.any { it === event } } }
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to send ${sending.size} events")
            // On failure nothing is removed, so the same events go out again with the next send.
            false
        }
    }

    data class EventsRequest(val packageName: String, val installId: String, val events: List<EventModel>)
}

/*
 * The base class for events. It names the type that trimming groups events by and how many events
 * of that type to keep.
 */
package com.telnotia.component.events.model

/**
 * An event kept until sent. Only the last [keepLastEventsCount] events of one [eventType] are kept.
 */
abstract class EventModel {
    abstract val eventType: String
    abstract val keepLastEventsCount: Int
}

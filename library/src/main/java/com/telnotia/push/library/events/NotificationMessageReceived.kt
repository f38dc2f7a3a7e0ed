/*
 * Event for a received notification message, carrying only a fixed type string and a
 * Jackson-ignored count of 5.
 */
package com.telnotia.push.library.events

import com.telnotia.component.events.model.EventModel
import com.fasterxml.jackson.annotation.JsonIgnore

data class NotificationMessageReceived(
    override val eventType: String = "NotificationMessageReceived",
    @JsonIgnore
    override val keepLastEventsCount: Int = 5
) : EventModel()

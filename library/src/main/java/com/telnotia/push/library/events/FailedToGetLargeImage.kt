/*
 * Event for a failed large-image fetch, with a fixed type string, required error text and a
 * Jackson-ignored count of 5.
 */
package com.telnotia.push.library.events

import com.telnotia.component.events.model.EventModel
import com.fasterxml.jackson.annotation.JsonIgnore

data class FailedToGetLargeImage(
    override val eventType: String = "NotificationMessageFailedToGetLargeImage",
    @JsonIgnore
    override val keepLastEventsCount: Int = 5,
    val error: String
) : EventModel()

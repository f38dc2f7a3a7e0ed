/*
 * Event for a silent message processed successfully; its type string drops the class's Event
 * suffix, and Jackson ignores its count.
 */
package com.telnotia.push.library.events

import com.telnotia.component.events.model.EventModel
import com.fasterxml.jackson.annotation.JsonIgnore

data class SilentMessageProcessedSuccessfullyEvent(
    override val eventType: String = "SilentMessageProcessedSuccessfully",
    @JsonIgnore
    override val keepLastEventsCount: Int = 5
) : EventModel()

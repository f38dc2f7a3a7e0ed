package com.telnotia.push.library.events

import com.telnotia.component.events.model.EventModel
import com.fasterxml.jackson.annotation.JsonIgnore

data class FailedToExecuteRequestSilentMessage(
    override val eventType: String = "SilentMessageFailedToExecuteRequest",
    @JsonIgnore override val keepLastEventsCount: Int = 5,
    val url: String,
    val retryCountMax: Int
) : EventModel()

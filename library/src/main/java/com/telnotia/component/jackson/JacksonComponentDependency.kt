package com.telnotia.component.jackson

import com.fasterxml.jackson.databind.ObjectMapper

interface JacksonComponentDependency {
    val objectMapper: ObjectMapper
}

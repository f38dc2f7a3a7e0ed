package com.telnotia.push.base

/**
 * Common interface for all providers which give some properties.
 */
interface PropertyProvider<out T> {

    /**
     * Provide the property value.
     */
    fun provide(): T
}

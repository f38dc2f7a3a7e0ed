/*
 * Turns a URL that contains macros into the URL with their values filled in.
 */
package com.telnotia.component.enricher

interface IPushUrlEnricher {
    fun enrich(url: String): String
}

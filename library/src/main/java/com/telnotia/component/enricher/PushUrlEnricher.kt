/*
 * Fills macros in a URL, using a map from each macro string to the provider of its value.
 */
package com.telnotia.component.enricher

import com.telnotia.push.base.PropertyProvider
import java.net.URLEncoder
import javax.inject.Inject

class PushUrlEnricher @Inject constructor(
    private val customMacros: Map<String, @JvmSuppressWildcards PropertyProvider<String>>
) : IPushUrlEnricher {

    /**
     * Replaces every macro found in the url by its URL-encoded value; a provider is asked only when
     * its macro is there.
     */
    override fun enrich(url: String) =
        customMacros.entries.fold(url) { enriched, (macro, provider) ->
            if (macro in enriched) enriched.replace(macro, URLEncoder.encode(provider.provide(), "UTF-8")) else enriched
        }
}

/*
 * Handles a silent push by requesting the URL it carries, with its macros filled in, and logging
 * the outcome.
 */
package com.telnotia.component.processor

import com.telnotia.component.enricher.IPushUrlEnricher
import com.telnotia.component.processor.logger.ISilentMessageProcessorLogger
import com.telnotia.component.push.network.INetworkManager
import javax.inject.Inject

class SilentMessageProcessor @Inject constructor(
    private val networkManager: INetworkManager,
    private val enricher: IPushUrlEnricher,
    private val logger: ISilentMessageProcessorLogger
) {

    companion object {
        const val RETRY_COUNT_MAX = 3
    }

    /**
     * Requests the payload's url, its macros replaced, until it succeeds or RETRY_COUNT_MAX tries
     * have failed.
     */
    suspend fun process(data: Map<String, String>) {
        PushPayload.readId(data, logger)
        val url = data[PushPayload.KEY_URL]
        // A push without a url is logged and dropped.
        if (url == null) {
            logger.logUrlIsNotFoundInDataPayload(PushPayload.KEY_URL)
            return
        }

        // Macros are filled once, so every try requests the same URL.
        val enrichedUrl = enricher.enrich(url)
        for (attempt in 1..RETRY_COUNT_MAX) {
            try {
                networkManager.get(enrichedUrl)
                logger.messageProcessedSuccessfully()
                return
            } catch (e: Exception) {
                // Tries follow one another with no delay. Failures before the last one are not
                // logged, so with the maximum of 3 only the third failure is reported.
                if (attempt == RETRY_COUNT_MAX) {
                    logger.failedToExecuteRequestWithGivenRetryCount(e, enrichedUrl, RETRY_COUNT_MAX)
                }
            }
        }
    }
}

/*
 * The contract for the two HTTP calls the library makes; both suspend and return the response body
 * as bytes.
 */
package com.telnotia.component.push.network

/**
 * Both calls throw when the request fails or the server answers other than 2xx.
 */
interface INetworkManager {
    suspend fun get(url: String): ByteArray

    /**
     * Sends [body] as JSON to [path], resolved against the server URL of telnotia-push.properties.
     */
    suspend fun post(path: String, body: Any): ByteArray
}

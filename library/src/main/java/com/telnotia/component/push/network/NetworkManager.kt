/*
 * Runs HTTP requests over HttpURLConnection on the injected dispatcher. get fetches any absolute
 * URL. post resolves a path against the server URL read from a classpath properties file and
 * writes the body as JSON. Both go through execute, which turns non-2xx answers into IOException
 * and always disconnects.
 */
package com.telnotia.component.push.network

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Properties
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NetworkManager @Inject constructor(
    private val objectMapper: ObjectMapper,
    private val dispatcher: CoroutineDispatcher
) : INetworkManager {

    companion object {
        private const val SETTINGS_RESOURCE = "/telnotia-push.properties"
        private const val SERVER_URL_KEY = "server.url"

        /**
         * Read once for the process: each user of the network component gets its own manager.
         */
        private val serverUrl: URL by lazy {
            val settings = Properties()
            NetworkManager::class.java.getResourceAsStream(SETTINGS_RESOURCE).use { settings.load(it) }
            URL(settings.getProperty(SERVER_URL_KEY))
        }
    }

    override suspend fun get(url: String) = withContext(dispatcher) {
        execute(URL(url).openConnection() as HttpURLConnection)
    }

    override suspend fun post(path: String, body: Any) = withContext(dispatcher) {
        val connection = URL(serverUrl, path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The body is written before execute, because reading responseCode is what sends the
        // request.
        connection.outputStream.use { objectMapper.writeValue(it, body) }
        execute(connection)
    }

    private fun execute(connection: HttpURLConnection): ByteArray = try {
        val code = connection.responseCode
        // A 404 or a 500, for example, throws here, and the finally block still disconnects.
        if (code !in 200..299) {
            throw IOException("Request to ${connection.url} failed with HTTP $code")
        }
        connection.inputStream.use { it.readBytes() }
    } finally {
        connection.disconnect()
    }
}

/*
 * Posts the subscription request to the server's subreg path from a background coroutine. The
 * request carries the push token, the current Firebase token and the device identifiers. Success
 * is reported as a Boolean, and failures are logged.
 */
package com.telnotia.component.push.subreg

import com.telnotia.component.AndroidIdProvider
import com.telnotia.component.AndroidVersionProvider
import com.telnotia.component.firebase.manager.IFirebaseManager
import com.telnotia.component.push.network.INetworkManager
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber

class SubregManager @Inject constructor(
    private val token: String,
    private val firebaseManager: IFirebaseManager,
    private val androidIdProvider: AndroidIdProvider,
    private val androidVersionProvider: AndroidVersionProvider,
    private val networkManager: INetworkManager
) : ISubregManager {

    companion object {
        private const val SUBREG_PATH = "subreg"
    }

    /**
     * All values are read when the coroutine runs, not when this method is called.
     */
    override fun sendSubregAsync() = GlobalScope.async {
        try {
            networkManager.post(
                SUBREG_PATH,
                SubregRequest(
                    token,
                    firebaseManager.firebaseToken,
                    androidIdProvider.provide(),
                    androidVersionProvider.provide()
                )
            )
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to send subreg")
            false
        }
    }

    /**
     * Sent as JSON by Jackson; firebaseToken is null when no token has been stored yet.
     */
    data class SubregRequest(
        val token: String,
        val firebaseToken: String?,
        val androidId: String,
        val androidVersion: String
    )
}

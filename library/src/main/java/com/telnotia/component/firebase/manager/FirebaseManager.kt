/*
 * Stores the Firebase token in SharedPreferences; reading returns null when no token has been
 * stored.
 */
package com.telnotia.component.firebase.manager

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Keeps the token in the preferences, so it outlives the process until Firebase gives a new one.
 */
class FirebaseManager @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : IFirebaseManager {

    companion object {
        private const val FIREBASE_TOKEN_KEY = "FIREBASE_TOKEN_KEY"
    }

    /**
     * apply writes to disk later, but a read made right after a write still sees the new value.
     */
    override var firebaseToken: String?
        get() = sharedPreferences.getString(FIREBASE_TOKEN_KEY, null)
        set(value) = sharedPreferences.edit().putString(FIREBASE_TOKEN_KEY, value).apply()
}

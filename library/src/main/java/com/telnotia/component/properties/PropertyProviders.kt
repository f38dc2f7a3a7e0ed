/*
 * Providers of installation properties: the host's package name and an install id.
 */
package com.telnotia.component.properties

import android.app.Application
import android.content.SharedPreferences
import com.telnotia.push.base.PropertyProvider
import java.util.UUID
import javax.inject.Inject

class PackageNameProvider @Inject constructor(
    private val app: Application
) : PropertyProvider<String> {
    override fun provide(): String = app.packageName
}

/**
 * A random id made on first use and kept in the preferences, so it stays the same for this install.
 */
class InstallIdProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PropertyProvider<String> {

    companion object {
        private const val INSTALL_ID_KEY = "INSTALL_ID_KEY"
    }

    /**
     * The first call finds no stored id, so it makes a random UUID, stores it with apply and
     * returns it. Later calls return the stored id.
     */
    override fun provide(): String =
        sharedPreferences.getString(INSTALL_ID_KEY, null)
            ?: UUID.randomUUID().toString().also { sharedPreferences.edit().putString(INSTALL_ID_KEY, it).apply() }
}
